package app.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.cloudinject.feature.ann.Dex2C;

import java.util.Locale;
import java.util.UUID;

import rxc.internal.operators.CryptoBox;

@Dex2C
public class DeviceInfo {
    /**
     * The id derived from a random UUID, made once and then kept, so that it stays the same.
     */
    private static String randomId;

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }


    /**
     * 获取唯一标识符
     *
     * @param context 上下文环境
     * @return 唯一标识符
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // The order is: a non-empty IMEI, then a system settings value, then an id derived from a
        // random UUID, made on the first such call and returned again on later ones.
        String id = "";

        try {
            String imei = DeviceIds.getImei();

            if (Checks.isNotEmpty(imei)) {
                return imei;
            }

            id = Settings.System.getString(context.getContentResolver(), CryptoBox.decrypt("28D7F4F0938ED7088292ADB7DD3F6BCA"));

        } catch (Throwable e) {
            // ignore
        }

        if (Checks.isEmpty(id)) {
            // The IMEI is checked again because an exception above may have skipped the first
            // check.
            if (Checks.isEmpty(DeviceIds.getImei())) {
                synchronized (DeviceInfo.class) {
                    if (randomId == null) {
                        randomId = DeviceIds.deriveId(UUID.randomUUID().toString());
                    }
                    id = randomId;
                }
            } else {
                id = DeviceIds.getImei();
            }

        }

        return id;
    }


}
