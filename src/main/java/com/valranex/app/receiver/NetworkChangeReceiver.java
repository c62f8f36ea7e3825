package com.valranex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.valranex.app.EmuApplication;
import com.valranex.app.util.NetworkUtils;

/**
 * Ends a net-play session when the device loses its network connection, the same way the
 * disconnect dialog does.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Both connectivity and Wi-Fi state broadcasts lead to the same check.
     */
    public static final String[] ACTIONS = {
            ConnectivityManager.CONNECTIVITY_ACTION,
            WifiManager.NETWORK_STATE_CHANGED_ACTION,
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // The network is checked first, so the core is asked about net play only once it is gone.
        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.NONE
                && EmuApplication.instance.isNetPlaying()) {
            // This runs only when no network is connected at all; switching from Wi-Fi to mobile
            // keeps the session.
            EmuApplication.instance.disconnectNetPlay();
        }
    }
}
