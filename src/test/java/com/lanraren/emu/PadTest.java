/*
 * Supplies reflection and event helpers to the other pad tests and checks that touches on the
 * on-screen pad reach the emulator as a pad word. field reads private fields, bounds uses it to
 * get control rectangles, and event builds multi-pointer MotionEvents that are sent through the
 * activity. The test presses the stick and the first button together and watches the emulated
 * frame for lamps that follow the word's bits. It then releases both and checks that the hide and
 * show buttons swap the overlay.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.lanraren.emu.helpers.ArchiveHelper;
import com.valranex.app.widget.control.MultiTouchView;
import com.valranex.app.widget.control.TouchControlBase;

import cc.config.Resources2;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PadTest {

    /**
     * Reads the field declared on class c rather than on o's runtime class, so c may be a
     * superclass of o. getDeclaredField throws if c itself does not declare the name.
     */
    static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Where the pad drew control i (-1: the stick). */
    static Rect bounds(View pad, int i) throws Exception {
        // Index -1 picks the stick. Any other i indexes the buttons list, so an index past its end
        // throws.
        Object control = i < 0 ? field(pad, MultiTouchView.class, "directionControl")
                : ((List<?>) field(pad, MultiTouchView.class, "buttons")).get(i);
        return (Rect) field(control, TouchControlBase.class, "bounds");
    }

    /** A touch event with one pointer per point (x, y, x, y ...), pointer ids 0, 1, ... */
    static MotionEvent event(int action, int... xy) {
        // The pointer count is half the number of ints, so with an odd count the last value is
        // ignored.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both times are 0 and both precisions are 1. Meta state, button state, device, edge
        // flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Returns the RGB of the pixel at y 10 and x = 12 + 20·bit, with alpha masked off. Bit 6 reads
     * x 132, and bit 13 reads x 272.
     */
    static int lamp(Bitmap frame, int bit) {
        return frame.getPixel(12 + bit * 20, 10) & 0xffffff;
    }

    @Test
    public void touchesSendThePadWordAndHideLeavesOnlyShow() throws Exception {
        MAMEGameActivity game = GameHost.start().get();
        View pad = game.findViewById(Resources2.ItemIds.activity_game_control);
        Rect stick = bounds(pad, -1);
        Rect a = bounds(pad, 0);
        Object buttonA = ((List<?>) field(pad, MultiTouchView.class, "buttons")).get(0);
        // The button's hit rectangle equals its drawable's bounds, so the button is drawn where it
        // is touched.
        assertEquals(a, ((Drawable) field(buttonA, TouchControlBase.class, "drawable")).getBounds());
        // The touch point sits one eighth of the stick's width inside its right edge, at mid
        // height. A 160-pixel-wide stick puts it 20 pixels left of the edge.
        int sx = stick.right - stick.width() / 8, sy = stick.centerY();

        game.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, sx, sy));
        assertEquals(0x40, Emulator.getIntValue(90, 0));
        // Pointer index 1 is packed above ACTION_POINTER_INDEX_SHIFT, so this is a second finger
        // going down while the first stays on the stick.
        int pointer1 = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        game.dispatchTouchEvent(event(pointer1, sx, sy, a.centerX(), a.centerY()));
        // The word becomes 0x2040. 0x40 is bit 6 and 0x2000 is bit 13, the same bits whose lamps
        // the frame check reads.
        assertEquals(0x40 | 0x2000, Emulator.getIntValue(90, 0));

        // The core's frame: the sprite moves right, the right and A lamps are lit.
        Bitmap frame = (Bitmap) field(ArchiveHelper.instance, ArchiveHelper.class, "videoBitmap");
        int x = Emulator.getIntValue(90, 2);
        // Waits up to 3000 ms for the value read at index 2 to grow by more than 4, and for the
        // two lamps to show cyan and red.
        assertTrue(GameHost.runUntil(() -> Emulator.getIntValue(90, 2) > x + 4
                && lamp(frame, 6) == 0x00ffff && lamp(frame, 13) == 0xff0000, 3000));

        // Lifting pointer 1 drops its bit and leaves 0x40; the final up then clears the word to 0.
        game.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                sx, sy, a.centerX(), a.centerY()));
        assertEquals(0x40, Emulator.getIntValue(90, 0));
        game.dispatchTouchEvent(event(MotionEvent.ACTION_UP, sx, sy));
        assertEquals(0, Emulator.getIntValue(90, 0));

        int[] overlay = {Resources2.ItemIds.activity_game_menu, Resources2.ItemIds.activity_game_cheat,
                Resources2.ItemIds.activity_game_hide, Resources2.ItemIds.activity_game_show};
        // After hide, only the show button is on screen. After show, all the other overlay buttons
        // return and show itself is hidden.
        game.findViewById(Resources2.ItemIds.activity_game_hide).performClick();
        for (int id : overlay) {
            assertEquals(id == Resources2.ItemIds.activity_game_show, game.findViewById(id).isShown());
        }
        game.findViewById(Resources2.ItemIds.activity_game_show).performClick();
        for (int id : overlay) {
            assertEquals(id != Resources2.ItemIds.activity_game_show, game.findViewById(id).isShown());
        }
    }
}
