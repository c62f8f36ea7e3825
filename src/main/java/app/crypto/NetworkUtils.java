/*
 * Answers connectivity questions from current system state on each call, keeping nothing between
 * calls. It reports whether a mobile or Wi-Fi network is connected and whether a proxy host and
 * port are configured. It also reports whether a network interface with one of two fixed names is
 * up with addresses.
 */
package app.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.cloudinject.feature.ann.Dex2C;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import rxc.internal.operators.CryptoBox;

@Dex2C
public class NetworkUtils {

    /**
     * Both checks always run, even when the first is true. Each one treats a missing NetworkInfo
     * as not connected.
     */
    public static boolean isConnected(Context context) {
        boolean mobileConnected = isMobileConnected(context);
        boolean wifiConnected = isWifiConnected(context);
        return mobileConnected || wifiConnected;
    }

    private static boolean isMobileConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CryptoBox.decrypt("1FC618E831D14ADCDE7B948E1891DA9A"));

        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CryptoBox.decrypt("1FC618E831D14ADCDE7B948E1891DA9A"));

        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }


    public static boolean isProxySet(Context context) {

        String host;
        int port;

        // From ICE_CREAM_SANDWICH on, host and port come from system properties. A missing port
        // property is replaced by a fixed default string before parsing, and a non-numeric value
        // makes parseInt throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty(CryptoBox.decrypt("556AC84FD8C24C420DD4A8B059DF1779"));
            String portStr = System.getProperty(CryptoBox.decrypt("556AC84FD8C24C421FE8B40889575B33"));
            port = Integer.parseInt((portStr != null ? portStr : CryptoBox.decrypt("7356AB4934EFE748")));
        } else {
            host = android.net.Proxy.getHost(context);
            port = android.net.Proxy.getPort(context);
        }

        // A proxy counts as set only with a non-empty host and a port other than -1. For example,
        // a host with port -1 gives false.
        return !(TextUtils.isEmpty(host) || (port == -1));
    }


    public static boolean isLocalInterfaceUp() {

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                List<NetworkInterface> all = Collections.list(interfaces);
                for (NetworkInterface networkInterface : all) {
                    // A match needs the interface to be up, to have at least one address, and to
                    // bear one of the two decrypted names. Any exception is printed and the result
                    // is false.
                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0 &&
                            (CryptoBox.decrypt("6EF12A8491AE779A").equals(networkInterface.getName()) || CryptoBox.decrypt("0A619AA875621E42").equals(networkInterface.getName()))) {
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        return false;
    }

}
