/*
 * Exercises the join dialog on the self-test screen, with a faked Wi-Fi network whose address is
 * this machine's local IP. It checks the join button with empty input, address validation as text
 * is typed, and a successful join to a loopback ServerSocket. It also checks that the session ends
 * on a connectivity broadcast with no network, and that a join fails on a port where nothing
 * listens. Last, it calls the app's host and join methods directly and expects both callbacks to
 * report failure.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.lanraren.emu.helpers.NetPlayHelper;
import com.valranex.app.GameActivity;
import com.valranex.app.util.NetworkUtils;

import cc.config.Resources2;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetJoinTest {

    @Test
    public void joinChecksTheAddressConnectsFailsOnAClosedPortAndEndsWhenTheNetworkGoes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A device on Wi-Fi with this machine's address.
        String address = NetworkUtils.getLocalIp();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is the active network and the Wi-Fi manager reports the local address, so the
        // app's subnet comes from the same IP.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName(address));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        GameHost.installProviders();
        GameActivity screen = Robolectric.buildActivity(GameActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();

        // Nothing typed: the join fails, it does not host.
        EditText input = openJoin(screen);
        String error = app.getString(Resources2.StringIds.toast_join_net_error);
        ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_net_play_join_btn).performClick();
        // The join-error toast must appear within 5000 ms while the input is still empty.
        assertTrue(GameHost.runUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A malformed address names the subnet of the device.
        input.setText("127.0.0");
        assertEquals(app.getString(Resources2.StringIds.toast_input_ip_format, address.substring(0, address.lastIndexOf('.') + 1)),
                ShadowToast.getTextOfLatestToast());

        // The host side is a loopback ServerSocket on the helper's port, which closes again when
        // the block ends.
        try (ServerSocket host = new ServerSocket(NetPlayHelper.PORT, 1, InetAddress.getByName("127.0.0.1"))) {
            join(screen, "127.0.0.1");
            Socket peer = host.accept();
            String success = app.getString(Resources2.StringIds.toast_join_net_success);
            assertTrue(GameHost.runUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()), 5000));
            // A successful join closes the join dialog and marks the app as net-playing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(FBAApp.app.isNetPlaying());

            // The network goes away: the session ends.
            shadowOf(cm).setActiveNetworkInfo(null);
            // Clearing the active network and sending the connectivity broadcast ends the session.
            // The read of -1 below shows that the app closed its socket, with a 3000 ms timeout
            // instead of blocking.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            GameHost.runUntil(() -> true, 0);
            assertFalse(FBAApp.app.isNetPlaying());
            peer.setSoTimeout(3000);
            assertEquals(-1, peer.getInputStream().read());
            peer.close();
        }

        // With the ServerSocket closed, nothing listens on the port, so this join fails with the
        // error toast while the dialog stays open.
        join(screen, "127.0.0.1");
        assertTrue(GameHost.runUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(FBAApp.app.isNetPlaying());

        // Hosting while the port is taken fails and leaves no session: the next join is tried.
        AtomicReference<Boolean> hosted = new AtomicReference<>();
        // This ServerSocket holds the port on all interfaces, so startNetHost cannot bind it and
        // passes false to its callback.
        try (ServerSocket taken = new ServerSocket(NetPlayHelper.PORT)) {
            FBAApp.app.startNetHost(hosted::set);
            // The AtomicReference stays null until a callback runs, and Boolean.FALSE.equals
            // passes only once false has been delivered.
            assertTrue(GameHost.runUntil(() -> Boolean.FALSE.equals(hosted.get()), 5000));
        }
        AtomicReference<Boolean> joined = new AtomicReference<>();
        // Once taken is closed nothing listens on the port, so the direct join also reports false.
        FBAApp.app.joinNetGame("127.0.0.1", joined::set);
        assertTrue(GameHost.runUntil(() -> Boolean.FALSE.equals(joined.get()), 5000));
    }

    /**
     * startNetJoin shows the join dialog, and this returns its input field for typing.
     */
    private static EditText openJoin(GameActivity screen) {
        screen.startNetJoin();
        return ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_net_play_join_input);
    }

    private static void join(GameActivity screen, String address) {
        openJoin(screen).setText(address);
        ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_net_play_join_btn).performClick();
    }
}
