/*
 * Drives the game screen's main menu through Robolectric. It opens the menu by clicking the
 * screen's menu view, reads the menu rows, and clicks them to reach the archive, key-set and
 * net-play dialogs. openMenu takes the newest shown dialog as the menu, so each check opens a
 * fresh menu before it clicks, and each sub-dialog is cancelled before the next open. A second
 * launch with a plain ACTION_MAIN intent gets a longer menu. Its help row starts a
 * WebViewActivity, and the test reads that page's loaded URL from the shadow WebView.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanraren.emu.helpers.ArchiveHelper;
import com.valranex.app.WebViewActivity;
import com.valranex.app.dialog.MainDialog;
import com.valranex.app.dialog.archive.ArchiveDialogTask;
import com.valranex.app.dialog.keyset.KeySetDialog;
import com.valranex.app.dialog.netplay.NetPlayRoomListDialog;
import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.util.DialogManager;
import com.valranex.app.widget.dlg.DlgLayout;

import cc.config.Resources2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuPausesTheGameLeadsToItsDialogsAndSelfTestMenuOpensHelp() throws Exception {
        MAMEGameActivity game = GameHost.start().get();
        // Waits up to 5000 ms until archiving is enabled before the menu is first opened, since
        // the "Save / Load" row clicked later must lead to the archive dialog.
        assertTrue(GameHost.runUntil(() -> ArchiveHelper.instance.isArchiveEnabled(), 5000));

        MainDialog menu = openMenu(game);
        // A normal launch has exactly three rows, in this order; texts keeps only TextView
        // children.
        assertEquals(List.of("Save / Load", "Controls", "Quit"), texts(menu));
        // GameHost checks that emulation frames stop while the menu is open, with cancel as the
        // step that ends the wait. Afterwards the dialog manager holds no MainDialog for this
        // screen.
        GameHost.assertFramesStopUntil(menu::cancel);
        assertNull(DialogManager.getInstance().findDialog(game, MainDialog.class));

        // The close icon shuts every dialog of the screen.
        MainDialog closing = openMenu(game);
        // The content view's parent is the DlgLayout frame that draws the close icon. Its private
        // closeHitRect marks where a touch counts as a close.
        View frame = (View) closing.findViewById(Resources2.ItemIds.dlg_main_content).getParent();
        // The hit rectangle only has meaning after layout, so this waits until the frame has a
        // width.
        assertTrue(GameHost.runUntil(() -> frame.getWidth() > 0, 2000));
        Rect close = (Rect) PadTest.field(frame, DlgLayout.class, "closeHitRect");
        // A down and an up at the rectangle's centre form one tap, and the menu must stop showing
        // within 2000 ms.
        frame.dispatchTouchEvent(PadTest.event(MotionEvent.ACTION_DOWN, close.centerX(), close.centerY()));
        frame.dispatchTouchEvent(PadTest.event(MotionEvent.ACTION_UP, close.centerX(), close.centerY()));
        assertTrue(GameHost.runUntil(() -> !closing.isShowing(), 2000));

        item(openMenu(game), "Save / Load").performClick();
        // Clicking a row opens a new dialog, which ShadowDialog reports as the latest. It is
        // cancelled so that the next openMenu again finds the menu as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ArchiveDialogTask);
        ShadowDialog.getLatestDialog().cancel();
        item(openMenu(game), "Controls").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KeySetDialog);
        ShadowDialog.getLatestDialog().cancel();

        // Self-test launch after the normal one stored the ROM folder: its own menu, help opens
        // the test address.
        MAMEGameActivity test = Robolectric.buildActivity(MAMEGameActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ControlSettings.INSTANCE.setEditing(false); // it starts editing the pad: what the pad's save ends
        MainDialog testMenu = openMenu(test);
        // The self-test menu has five rows, with "Net play" and "Help" added around "Controls".
        assertEquals(List.of("Save / Load", "Net play", "Controls", "Help", "Quit"), texts(testMenu));
        item(testMenu, "Net play").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetPlayRoomListDialog);
        ShadowDialog.getLatestDialog().cancel();
        item(openMenu(test), "Help").performClick();
        // The help row starts an activity rather than a dialog, so the intent is taken from the
        // shadow's queue of started activities and must target WebViewActivity.
        Intent help = shadowOf(test).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        // The WebView is the first child of the activity's content frame, and its shadow records
        // the last URL it was asked to load.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://test-api.example/api/v3/forum/subjectDetail/12376", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The test relies on the click showing the menu before this returns, so the latest dialog is
     * cast to MainDialog. If another dialog were the latest, the cast would throw.
     */
    static MainDialog openMenu(MAMEGameActivity game) {
        game.findViewById(Resources2.ItemIds.activity_game_menu).performClick();
        return (MainDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Scans only the direct children of the menu's content view and returns the first TextView
     * whose text matches exactly. contentEquals also works when the text is a Spanned. A missing
     * row fails the test with an AssertionError naming the text.
     */
    static View item(MainDialog menu, String text) {
        ViewGroup content = menu.findViewById(Resources2.ItemIds.dlg_main_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * Collects the row labels in child order and skips children that are not TextViews, so the
     * result can be compared with an expected List.of(...).
     */
    private static List<String> texts(MainDialog menu) {
        ViewGroup content = menu.findViewById(Resources2.ItemIds.dlg_main_content);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) content.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }
}
