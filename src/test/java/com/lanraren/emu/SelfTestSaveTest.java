/*
 * Robolectric tests that drive the game activities through GameHost. The first waits until the
 * emulator runs, then saves, loads and deletes slot one with SaveSlotTest.tapSlot, passing the
 * success-toast string id for each step. The second checks that launching a game leaves no key
 * code bound to "X".
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valranex.app.GameActivity;
import com.valranex.app.prefs.ControlSettings;

import cc.config.Resources2;
import cc.emu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfTestSaveTest {

    @Test
    public void selfTestLaunchOnAFreshInstallSavesLoadsAndDeletesSlotOne() {
        GameHost.installProviders();
        MAMEGameActivity game = Robolectric.buildActivity(MAMEGameActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ControlSettings.INSTANCE.setEditing(false);
        // The boolean from runUntil is asserted, so the test fails unless the emulator runs and
        // the value read is above 5 within the limit given.
        assertTrue(GameHost.runUntil(() -> Emulator.running && Emulator.getIntValue(90, 1) > 5, 30000));

        SaveSlotTest.tapSlot(game, R.id.dlg_archive_item_create, Resources2.StringIds.toast_archive_save_success);
        SaveSlotTest.tapSlot(game, R.id.dlg_archive_item_load, Resources2.StringIds.toast_archive_load_success);
        ListView list = SaveSlotTest.tapSlot(game, R.id.dlg_archive_item_del, Resources2.StringIds.toast_archive_del_success);
        // The ListView returned by the delete tap is reused. After the delete, its first row must
        // show the create button again within the shorter limit.
        assertTrue(GameHost.runUntil(() -> list.getChildAt(0).findViewById(R.id.dlg_archive_item_create).getVisibility() == View.VISIBLE, 2000));
    }

    @Test
    public void aGameLaunchedAfterTheSelfTestKeepsNoneOfItsComboKeys() {
        GameHost.installProviders();
        Robolectric.buildActivity(GameActivity.class, new Intent(Intent.ACTION_MAIN)).setup().destroy();
        // Building and destroying GameActivity must leave a nonzero key code for "X". After
        // GameHost.launch it must be 0, so the check is meaningful only when both asserts run in
        // this order.
        assertNotEquals(0, FBAApp.app.getKeyCodeFor("X"));
        GameHost.launch();
        assertEquals(0, FBAApp.app.getKeyCodeFor("X"));
    }
}
