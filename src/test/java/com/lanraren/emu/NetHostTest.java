/*
 * Exercises net-play hosting and joining on the game screen, with a faked Wi-Fi connection. The
 * test creates a host through the menu's net-play rows and plays the peer itself, using a plain
 * Socket to the helper's port. It then checks that the archive row is greyed and cheats are
 * refused while the session runs. After the peer closes, the session lasts until the disconnect
 * row and its confirm dialog end it. The same screen then joins a ServerSocket the test owns.
 * Toasts are the main signal, so each wait compares the latest toast with an expected string.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanraren.emu.helpers.NetPlayHelper;
import com.valranex.app.GameActivity;
import com.valranex.app.util.NetworkUtils;

import cc.config.Resources2;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetHostTest {

    @Test
    public void hostTakesAPeerLocksArchiveAndCheatsKeepsTheSessionWhenItLeavesAndJoinWorksAfterDisconnect() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Reports an active, connected Wi-Fi network so that the net-play code sees connectivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The self-test screen fills the main menu with its NET item; the game then offers it.
        GameHost.installProviders();
        Robolectric.buildActivity(GameActivity.class, new Intent(Intent.ACTION_MAIN)).setup().destroy();
        ActivityController<MAMEGameActivity> screen = GameHost.start();
        MAMEGameActivity game = screen.get();

        openNetMenu(game);
        tap(Resources2.StringIds.dlg_net_play_create);
        Dialog create = ShadowDialog.getLatestDialog();
        // The create dialog's third text row is a Spanned notice that ends with this device's
        // local IP address.
        Spanned notice = (Spanned) ((TextView) create.findViewById(Resources2.ItemIds.dlg_net_play_create_3)).getText();
        String address = NetworkUtils.getLocalIp();
        assertFalse(address.isEmpty());
        assertTrue(notice.toString().endsWith(address));
        // The first colour span must begin exactly where the address begins. For example, a
        // 30-character notice ending in an 11-character address gives a span start of 19.
        ForegroundColorSpan red = notice.getSpans(0, notice.length(), ForegroundColorSpan.class)[0];
        assertEquals(notice.length() - address.length(), notice.getSpanStart(red));
        assertEquals(app.getColor(Resources2.ColorIds.color_red), red.getForegroundColor());

        Socket peer = null;
        // The host listens on another thread, so the connection is retried up to 50 times with 100
        // ms pauses, about five seconds in all.
        for (int i = 0; peer == null && i < 50; i++) {
            try {
                peer = new Socket("127.0.0.1", NetPlayHelper.PORT);
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
        String success = app.getString(Resources2.StringIds.toast_create_net_success);
        // A successful host shows the success toast, closes the create dialog and marks the app as
        // net-playing.
        assertTrue(GameHost.runUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(create.isShowing());
        assertTrue(FBAApp.app.isNetPlaying());

        game.findViewById(Resources2.ItemIds.activity_game_menu).performClick();
        TextView archive = find(Resources2.StringIds.dlg_main_archive);
        // While net-playing, the archive row of the main menu is drawn in the light grey colour.
        assertEquals(app.getColor(Resources2.ColorIds.color_text_gray_light), archive.getCurrentTextColor());
        // Back closes the menu so that the cheat button on the game screen can be clicked.
        ShadowDialog.getLatestDialog().onBackPressed();
        game.findViewById(Resources2.ItemIds.activity_game_cheat).performClick();
        assertEquals(app.getString(Resources2.StringIds.toast_net_play_not_use_cheat), ShadowToast.getTextOfLatestToast());

        // The peer leaves: the session stays on until the player disconnects.
        peer.close();
        String left = app.getString(Resources2.StringIds.toast_net_disconnect);
        assertTrue(GameHost.runUntil(() -> left.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The disconnect step works only if the net-play submenu still shows its disconnect row,
        // which shows the session outlived the peer. Ending a hosted session shows the
        // create-error toast.
        disconnect(game);
        assertEquals(app.getString(Resources2.StringIds.toast_create_net_error), ShadowToast.getTextOfLatestToast());

        // Joining works again; Disconnect ends that session too.
        try (ServerSocket host = new ServerSocket(NetPlayHelper.PORT, 1, InetAddress.getByName("127.0.0.1"))) {
            game.startNetJoin();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_net_play_join_input)).setText("127.0.0.1");
            ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_net_play_join_btn).performClick();
            // accept blocks until the join button's connection arrives. The socket is kept after
            // the server closes so that its end of stream can be checked later.
            peer = host.accept();
            String joined = app.getString(Resources2.StringIds.toast_join_net_success);
            assertTrue(GameHost.runUntil(() -> joined.equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
        disconnect(game);
        // Ending a joined session shows the join-error toast rather than the create-error one.
        assertEquals(app.getString(Resources2.StringIds.toast_join_net_error), ShadowToast.getTextOfLatestToast());
        // After disconnect the app's side of the connection is closed, so read returns -1. The
        // 3000 ms timeout makes a hang fail with a SocketTimeoutException instead of blocking the
        // run.
        peer.setSoTimeout(3000);
        assertEquals(-1, peer.getInputStream().read());
        peer.close();

        // The next game screen in this process is a new game start.
        screen.pause().stop().destroy();
        GameHost.relaunchAnnounced();
    }

    /**
     * Opens net play, taps disconnect, and confirms with the notice dialog's sure button. It then
     * checks that the confirm dialog closed and no session remains.
     */
    private static void disconnect(MAMEGameActivity game) {
        openNetMenu(game);
        tap(Resources2.StringIds.dlg_net_play_disconnect);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(Resources2.ItemIds.dlg_archive_notice_sure).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(FBAApp.app.isNetPlaying());
    }

    private static void openNetMenu(MAMEGameActivity game) {
        game.findViewById(Resources2.ItemIds.activity_game_menu).performClick();
        tap(Resources2.StringIds.dlg_main_net_play);
    }

    private static void tap(int text) {
        find(text).performClick();
        GameHost.runUntil(() -> true, 0);
    }

    /** The row of the latest dialog that shows the text. */
    private static TextView find(int text) {
        // Searches the whole decor view of the latest dialog, not only one list, for the string
        // resolved through the application.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(text));
    }

    /**
     * Depth-first search in child order. A matching TextView is returned before its siblings are
     * visited, and null means no view in the subtree matched.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
