/*
 * Saves into slot one through the archive dialog, deletes that save's state file, and expects
 * loading the slot to show the load-failure toast. The state file is the second entry of
 * SaveSlotTest.files. The test reuses SaveSlotTest's helpers, so the same menu path and toast wait
 * apply.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanraren.emu.helpers.ArchiveHelper;

import cc.config.Resources2;
import cc.emu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveSlotFailTest {

    @Test
    public void loadingASlotWhoseStateFileIsGoneShowsTheFailToast() {
        Activity game = GameHost.start().get();
        SaveSlotTest.tapSlot(game, R.id.dlg_archive_item_create, Resources2.StringIds.toast_archive_save_success);
        assertTrue(SaveSlotTest.files(ArchiveHelper.instance.getSlots().get(0).time)[1].delete());
        SaveSlotTest.tapSlot(game, R.id.dlg_archive_item_load, Resources2.StringIds.toast_archive_load_fail);
    }
}
