/*
 * Walks slot one of the archive dialog through create, load, overwrite and delete. It checks the
 * files each step leaves on disk, and that values read from the emulator return to their saved
 * state after a load. tapSlot opens the menu, picks its first row, clicks one slot action,
 * confirms when asked and waits for the toast. files maps a save time to its screenshot and state
 * file. Slot times come from ArchiveHelper, and each save writes new files named by its time.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanraren.emu.helpers.ArchiveHelper;
import com.lanraren.emu.helpers.rom.RomManager;
import com.valranex.app.dialog.NoticeDialog;
import com.valranex.app.dialog.archive.ArchiveDialogTask;

import cc.config.Resources2;
import cc.emu.app.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveSlotTest {

    @Test
    public void saveLoadOverwriteRelaunchAndDeleteSlotOne() {
        Activity game = GameHost.start().get();
        tapSlot(game, R.id.dlg_archive_item_create, Resources2.StringIds.toast_archive_save_success);
        long saved = ArchiveHelper.instance.getSlots().get(0).time;
        File[] files = files(saved);
        // The screenshot decodes as a 320-pixel-wide image, and the state file is not empty.
        assertEquals(320, BitmapFactory.decodeFile(files[0].getPath()).getWidth());
        assertTrue(files[1].length() > 0);
        int x = Emulator.getIntValue(90, 2), y = Emulator.getIntValue(90, 3);

        Emulator.sendPadData(0, 0x50); // right + down
        // Before loading, the pad input moves the value read at index 2 by more than 10, so a
        // restored value shows the load took effect.
        assertTrue(GameHost.runUntil(() -> Emulator.getIntValue(90, 2) > x + 10, 5000));
        tapSlot(game, R.id.dlg_archive_item_load, Resources2.StringIds.toast_archive_load_success);
        // More than three frames must pass after the load before the values read at indexes 2 and
        // 3 are compared with the saved ones.
        int frame = Emulator.getIntValue(90, 1);
        assertTrue(GameHost.runUntil(() -> Emulator.getIntValue(90, 1) > frame + 3, 5000));
        assertEquals(x, Emulator.getIntValue(90, 2));
        assertEquals(y, Emulator.getIntValue(90, 3));

        // Overwriting gives the slot a new time and removes both files of the old save.
        tapSlot(game, R.id.dlg_archive_item_save, Resources2.StringIds.toast_archive_cover_success);
        long time = ArchiveHelper.instance.getSlots().get(0).time;
        assertTrue(time != saved && !files[0].exists() && !files[1].exists());
        files = files(time);
        assertTrue(files[0].length() > 0 && files[1].length() > 0);

        ArchiveHelper.instance.loadSlots(FBAApp.app.gameConfig.romName); // as a relaunch does
        assertEquals(time, ArchiveHelper.instance.getSlots().get(0).time);
        // Deleting removes both files while the archive dialog stays open, and the slot row shows
        // its create button again within 2000 ms.
        ListView list = tapSlot(game, R.id.dlg_archive_item_del, Resources2.StringIds.toast_archive_del_success);
        assertFalse(files[0].exists() || files[1].exists());
        assertTrue(list.isAttachedToWindow());
        assertTrue(GameHost.runUntil(() -> list.getChildAt(0).findViewById(R.id.dlg_archive_item_create).getVisibility() == View.VISIBLE, 2000));
    }

    /** The screenshot and the state file of a save made at time. */
    static File[] files(long time) {
        String game = FBAApp.app.gameConfig.romName;
        File jpg = new File(RomManager.INSTANCE.getImageDir(), time + ".jpg"), dat = new File(RomManager.INSTANCE.getSavesDir(), time + ".dat");
        assertTrue(jpg.getPath().endsWith("image/" + game + "/" + time + ".jpg") && dat.getPath().endsWith("saves/" + game + "/" + time + ".dat"));
        return new File[] {jpg, dat};
    }

    /** Menu → ARCHIVE, taps the action of slot 1 (confirming overwrite/delete) and waits for the toast. */
    static ListView tapSlot(Activity game, int action, int toast) {
        game.findViewById(Resources2.ItemIds.activity_game_menu).performClick();
        GameHost.runUntil(() -> true, 0);
        // ARCHIVE is the menu's first item while save slots are available.
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_main_content)).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ArchiveDialogTask);
        ListView list = dialog.findViewById(Resources2.ItemIds.dlg_archive_list);
        // The list must show five rows before row 0 is touched, and the chosen action must be
        // visible on that row.
        assertTrue(GameHost.runUntil(() -> list.getChildCount() == 5, 5000));
        View button = list.getChildAt(0).findViewById(action);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Only overwrite and delete ask for confirmation through a NoticeDialog; create and load
        // act at once.
        boolean ask = action == R.id.dlg_archive_item_save || action == R.id.dlg_archive_item_del;
        assertEquals(ask, ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        if (ask) {
            ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_archive_notice_sure).performClick();
        }
        String text = RuntimeEnvironment.getApplication().getString(toast);
        assertTrue(text, GameHost.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Resetting the toasts stops a later wait for the same text from passing on this toast.
        ShadowToast.reset();
        return list;
    }
}
