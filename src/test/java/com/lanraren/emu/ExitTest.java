/*
 * Checks the exit dialog from two entry points, the back press and the menu's Quit item.
 * Cancelling must restart frames and leave the process alive. Confirming must end in a killed
 * process.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.valranex.app.dialog.ExistsDialog;

import cc.config.Resources2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void backOrQuitAsksCancelResumesSureEndsTheApp() throws Exception {
        MAMEGameActivity game = GameHost.start().get();

        game.onBackPressed();
        ExistsDialog exit = (ExistsDialog) ShadowDialog.getLatestDialog();
        // The first sleep gives the pause time to take effect. The frame count must then stay
        // unchanged for 300 ms while the dialog is open.
        Thread.sleep(200);
        int paused = GameHost.frames.get();
        Thread.sleep(300);
        assertEquals(paused, GameHost.frames.get());
        exit.findViewById(Resources2.ItemIds.dlg_archive_notice_cancel).performClick();
        // More than five new frames after cancel show the game resumed.
        assertTrue(GameHost.runUntil(() -> GameHost.frames.get() > paused + 5, 5000));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        game.findViewById(Resources2.ItemIds.activity_game_menu).performClick();
        MenuTest.item((com.valranex.app.dialog.MainDialog) ShadowDialog.getLatestDialog(), "Quit").performClick();
        exit = (ExistsDialog) ShadowDialog.getLatestDialog();
        exit.findViewById(Resources2.ItemIds.dlg_archive_notice_sure).performClick();
        // The kill may happen after posted work runs, so the looper is pumped until ShadowProcess
        // records it.
        assertTrue(GameHost.runUntil(() -> ShadowProcess.wasKilled(Process.myPid()), 5000));
    }
}
