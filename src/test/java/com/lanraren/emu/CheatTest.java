/*
 * Drives the cheat dialog of a launched game and checks both its rows and their effect on the
 * drawn picture. A tap before the core runs only shows a toast. Once frames arrive, the dialog
 * lists the cheats, and a switch toggle and an option pick change values read back from Emulator.
 * pixel reads the private videoBitmap of ArchiveHelper.instance by reflection, so drawn pixels can
 * be compared.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanraren.emu.helpers.ArchiveHelper;
import com.valranex.app.dialog.CheatDialog;
import com.valranex.app.widget.dlg.DlgCheatRadioView;

import cc.config.Resources2;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheatTest {

    @Test
    public void cheatRowsReachTheCoreAndAreRefusedBeforeTheGame() throws Exception {
        // launch rather than start, so the first tap lands before the core is running.
        MAMEGameActivity game = GameHost.launch().get();
        View button = game.findViewById(Resources2.ItemIds.activity_game_cheat);
        button.performClick();
        // Before the game runs, the cheat button is refused with the load-game toast.
        assertEquals(text(Resources2.StringIds.toast_load_game), ShadowToast.getTextOfLatestToast());
        assertTrue(GameHost.runUntil(() -> Emulator.running && GameHost.frames.get() > 0, 30000));

        button.performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_cheat_content_layout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheatDialog);
        View switchRow = rows.getChildAt(0);
        assertEquals("Infinite lives", ((TextView) switchRow.findViewById(Resources2.ItemIds.dlg_cheat_item_switch_text)).getText().toString());
        // Row 2 holds the option grid, whose three children are the options, the third being
        // "Rockets".
        DlgCheatRadioView options = rows.getChildAt(2).findViewById(Resources2.ItemIds.dlg_cheat_item_radio_group);
        assertEquals(3, options.getChildCount());
        assertEquals("Rockets", ((TextView) options.getChildAt(2)).getText().toString());

        // The core draws one bar per cheat (rows 188 and 192), longer for higher values.
        assertEquals(pixel(2, 188), pixel(30, 188));
        // The check is toggled by a touch down followed by a touch up at the same point, 50 ms
        // apart.
        View check = switchRow.findViewById(Resources2.ItemIds.dlg_cheat_item_switch_check);
        check.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        check.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // After one toggle the switch's value reads back as 1.
        assertEquals(1, Emulator.getIntValue(91, 0));
        options.getChildAt(2).performClick();
        // Tapping the option at index 2 sets the value to 2, the position the grid hands to its
        // item click listener.
        assertEquals(2, Emulator.getIntValue(91, 1));
        assertTrue(options.getChildAt(2).isSelected());
        ShadowDialog.getLatestDialog().cancel();
        // After the dialog closes, frames must show both bars: row 188 differs between x 30 and x
        // 2 for the switch, and row 192 between x 70 and x 2 for the higher option value.
        assertTrue(GameHost.runUntil(() -> pixel(30, 188) != pixel(2, 188) && pixel(70, 192) != pixel(2, 192), 5000));
    }

    /**
     * Reflection errors are rethrown as AssertionError, so pixel can be called inside the runUntil
     * lambda without a checked exception.
     */
    private static int pixel(int x, int y) {
        try {
            Field field = ArchiveHelper.class.getDeclaredField("videoBitmap");
            field.setAccessible(true);
            return ((Bitmap) field.get(ArchiveHelper.instance)).getPixel(x, y);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
