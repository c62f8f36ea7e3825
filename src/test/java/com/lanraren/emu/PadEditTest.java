/*
 * Checks that the pad's size can be changed from the key-set menu and survives a relaunch. Private
 * parts of the pad view are read by reflection through PadTest.field: the panel, the save icon,
 * the slider and the notice's close rectangle. Taps go to the activity as down/up pairs, and
 * drawing the pad into a bitmap shows whether the save icon is visible. Edit mode is entered
 * through the menu and left by tapping the save icon.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.widget.control.ControlPanelDrawable;
import com.valranex.app.widget.control.MultiTouchView;
import com.valranex.app.widget.control.NoticeDrawable;

import cc.config.Resources2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PadEditTest {

    /**
     * Sends a down and an up at the same point through the activity, so the view under that point
     * gets one tap.
     */
    static void tap(Activity game, int x, int y) {
        game.dispatchTouchEvent(PadTest.event(MotionEvent.ACTION_DOWN, x, y));
        game.dispatchTouchEvent(PadTest.event(MotionEvent.ACTION_UP, x, y));
    }

    /** Clicks the row of the latest dialog's list that shows the text. */
    static void choose(int contentId, int textId) {
        // Checks only the direct children of the content view and clicks just the first match.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(contentId);
        String text = content.getContext().getString(textId);
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Draws the pad into a fresh ARGB_8888 bitmap of its size and returns the alpha byte at the
     * rectangle's centre. Shifting right by 24 without sign leaves a value from 0 to 255.
     */
    static int alphaAt(View pad, Rect r) {
        Bitmap shot = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(shot));
        return shot.getPixel(r.centerX(), r.centerY()) >>> 24;
    }

    @Test
    public void sizeSetFromTheKeySetMenuEndsWithSaveAndStaysAfterRelaunch() throws Exception {
        ActivityController<MAMEGameActivity> controller = GameHost.start();
        MAMEGameActivity game = controller.get();
        View pad = game.findViewById(Resources2.ItemIds.activity_game_control);
        ControlPanelDrawable panel = (ControlPanelDrawable) PadTest.field(pad, MultiTouchView.class, "panel");
        Rect save = ((Drawable) PadTest.field(panel, ControlPanelDrawable.class, "saveIcon")).getBounds();
        Rect slider = (Rect) PadTest.field(panel, ControlPanelDrawable.class, "touchBounds");
        Rect close = (Rect) PadTest.field(PadTest.field(panel, ControlPanelDrawable.class, "notice"), NoticeDrawable.class, "closeTouchBounds");
        Rect a = PadTest.bounds(pad, 0);
        // a is the Rect held by the first button, and the later wait reads its width again, so the
        // test relies on the pad updating that Rect in place.
        int size = a.width();
        // Outside edit mode the save icon is not drawn, so its centre is fully transparent.
        assertEquals(0, alphaAt(pad, save));

        game.findViewById(Resources2.ItemIds.activity_game_menu).performClick();
        choose(Resources2.ItemIds.dlg_main_content, Resources2.StringIds.dlg_main_key_set);
        choose(Resources2.ItemIds.dlg_key_set_content, Resources2.StringIds.dlg_key_set_size);
        // Picking the size row puts the controls in edit mode and makes the save icon visible.
        assertTrue(ControlSettings.INSTANCE.isEditing());
        assertNotEquals(0, alphaAt(pad, save));

        // The notice is closed first; then the slider's left end is the smallest size.
        tap(game, close.centerX(), close.centerY());
        // A tap at the slider's left edge sets the smallest slider value, and the button then
        // shrinks within 2000 ms.
        tap(game, slider.left, slider.centerY());
        assertEquals(ControlSettings.SLIDER_MIN, ControlSettings.INSTANCE.getSliderValue());
        assertTrue(GameHost.runUntil(() -> a.width() < size, 2000));
        int small = a.width();

        tap(game, save.centerX(), save.centerY());
        // Saving ends edit mode, and the notice is shown again.
        assertFalse(ControlSettings.INSTANCE.isEditing());
        assertTrue(panel.isNoticeVisible());

        // The activity is torn down and a new one launched. Once the new pad is laid out, its
        // first button must have the width saved before.
        controller.pause().stop().destroy();
        game = GameHost.launch().get();
        View next = game.findViewById(Resources2.ItemIds.activity_game_control);
        assertTrue(GameHost.runUntil(() -> next.getWidth() > 0, 5000));
        assertEquals(small, PadTest.bounds(next, 0).width());
    }
}
