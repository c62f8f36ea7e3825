package app.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.cloudinject.feature.App;

import java.security.MessageDigest;

/**
 * Device identifiers for DeviceInfo.
 */
final class DeviceIds {

    /**
     * The phone's IMEI, or an empty string when there is none or it may not be read.
     */
    @SuppressLint("MissingPermission")
    static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure, such as a missing permission or no telephony service, yields an empty
            // string rather than an exception.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * A 32-digit hex id derived from the seed (its MD5 digest).
     */
    static String deriveId(String seed) {
        try {
            StringBuilder id = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"))) {
                // The mask turns the signed byte into 0..255, so -1 prints as ff; %02x pads 10 to
                // 0a. 16 bytes give 32 digits.
                id.append(String.format("%02x", b & 0xff));
            }
            return id.toString();
        } catch (Exception e) {
            // If the digest cannot be made, the seed itself comes back, so the result is not
            // always 32 hex digits.
            return seed;
        }
    }

    private DeviceIds() {
    }
}
