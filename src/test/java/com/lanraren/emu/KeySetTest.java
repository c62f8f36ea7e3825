/*
 * Works through the key-settings menu of a running game and reads each effect from the pad word
 * the core receives. Dialog items are found by their text, through a depth-first search of the
 * latest dialog's views. Pad touches use reflection to find a control's bounds in MultiTouchView
 * and are dispatched at the center of those bounds. relaunch replaces the game field, so every
 * helper works on the current screen.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.util.ControlType;
import com.valranex.app.widget.control.MultiTouchView;
import com.valranex.app.widget.control.TouchControlBase;

import cc.config.Resources2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Key settings through the menu: X bound to A+B, E and F as plain buttons, A and F marked multi-hit, both kept over a relaunch,
 * then reset (which also resets the pad size) and still cleared after a relaunch.
 */
@RunWith(RobolectricTestRunner.class)
public class KeySetTest {
    /**
     * Replaced by relaunch, so helpers always look up views on the screen that is live now.
     */
    private MAMEGameActivity game;

    @Test
    public void comboAndMultiHitKeysAreStoredAppliedAndReset() throws Exception {
        ActivityController<MAMEGameActivity> controller = GameHost.start();
        game = controller.get();
        openKeySet(Resources2.StringIds.dlg_key_set_combo);
        click("A");
        click("B");
        ShadowDialog.getLatestDialog().cancel();
        // 0x6000 is A's 0x2000 combined with 0x4000, the bits of A and B pressed together.
        assertEquals(0x6000, tap(ControlType.X));
        assertEquals(0x0400, tap(ControlType.INPUT_E));
        // E and F are plain buttons here, so each gives only its own bit.
        assertEquals(0x0800, tap(ControlType.INPUT_F));
        openKeySet(Resources2.StringIds.dlg_key_set_mul_hit);
        click("A");
        click("F");
        ShadowDialog.getLatestDialog().cancel();
        // A multi-hit A pulses while held, giving pressed, released and pressed again within 400
        // ms.
        assertEquals(List.of(0x2000, 0, 0x2000), holdA());
        assertEquals(List.of(0x0800, 0, 0x0800), hold(ControlType.INPUT_F));

        // After a full relaunch, the stored combo and multi-hit settings still apply.
        controller = relaunch(controller);
        assertEquals(0x6000, tap(ControlType.X));
        assertEquals(List.of(0x2000, 0, 0x2000), holdA());

        // The pad size is moved away from its default, so the reset can be seen restoring it.
        ControlSettings.INSTANCE.setSliderValue(110);
        openKeySet(Resources2.StringIds.dlg_key_set_reset);
        ShadowDialog.getLatestDialog().findViewById(Resources2.ItemIds.dlg_archive_notice_sure).performClick();
        assertEquals(ControlSettings.SLIDER_DEFAULT, ControlSettings.INSTANCE.getSliderValue());
        assertEquals(0, tap(ControlType.X));
        // After reset, holding A gives a single steady 0x2000 with no pulse.
        assertEquals(List.of(0x2000), holdA());
        relaunch(controller);
        assertEquals(0, tap(ControlType.X));
        assertEquals(List.of(0x2000), holdA());
    }

    /**
     * Tears down the old screen first, then waits only for the loading notice to disappear, not
     * for frames.
     */
    private ActivityController<MAMEGameActivity> relaunch(ActivityController<MAMEGameActivity> old) {
        old.pause().stop().destroy();
        ActivityController<MAMEGameActivity> controller = GameHost.launch();
        game = controller.get();
        View notice = (View) game.findViewById(Resources2.ItemIds.activity_request_activity_progress).getParent();
        assertTrue(GameHost.runUntil(() -> notice.getVisibility() == View.GONE, 30000));
        return controller;
    }

    /** Menu → key settings → the item with the given text. */
    private void openKeySet(int itemText) {
        game.findViewById(Resources2.ItemIds.activity_game_menu).performClick();
        click(game.getString(Resources2.StringIds.dlg_main_key_set));
        click(game.getString(itemText));
    }

    private void click(String text) {
        // The assertion message is the text that was searched for, so a failure names the missing
        // item.
        assertTrue(text, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // The first matching view is clicked, and the search stops there with performClick's
            // result.
            return view.performClick();
        }
        // The loop condition also checks for ViewGroup, so a leaf view ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void touch(int action, ControlType type) throws Exception {
        MultiTouchView pad = game.findViewById(Resources2.ItemIds.activity_game_control);
        Field buttons = MultiTouchView.class.getDeclaredField("buttons");
        Field bounds = TouchControlBase.class.getDeclaredField("bounds");
        buttons.setAccessible(true);
        bounds.setAccessible(true);
        // Uses the first control of the requested type and fails when the pad has none.
        for (TouchControlBase control : (List<TouchControlBase>) buttons.get(pad)) {
            if (control.getControlType() == type) {
                Rect r = (Rect) bounds.get(control);
                // A single-pointer event at the control's center, with down time 0 and event time
                // now.
                pad.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, r.centerX(), r.centerY(), 0));
                return;
            }
        }
        throw new AssertionError("no control " + type);
    }

    /** The pad word the core gets while the control is touched; it is 0 again after the release. */
    private int tap(ControlType type) throws Exception {
        touch(MotionEvent.ACTION_DOWN, type);
        // The word is read while the control is still touched.
        int word = Emulator.getIntValue(90, 0);
        touch(MotionEvent.ACTION_UP, type);
        assertEquals(0, Emulator.getIntValue(90, 0));
        return word;
    }

    private List<Integer> holdA() throws Exception {
        return hold(ControlType.INPUT_A);
    }

    /** Holds the control for 400 ms; returns the pad words seen, each change once (a pulsing A gives 0x2000, 0, 0x2000). */
    private List<Integer> hold(ControlType type) throws Exception {
        List<Integer> words = new ArrayList<>();
        touch(MotionEvent.ACTION_DOWN, type);
        long end = SystemClock.uptimeMillis() + 400;
        GameHost.runUntil(() -> {
            int word = Emulator.getIntValue(90, 0);
            // The first non-zero word is recorded, then only changes, so repeated reads of the
            // same word count once.
            if (words.isEmpty() ? word != 0 : words.get(words.size() - 1) != word) words.add(word);
            return SystemClock.uptimeMillis() > end;
        }, 5000);
        touch(MotionEvent.ACTION_UP, type);
        // Only the first three changes are kept; for example, six recorded changes are cut to the
        // first three, so later pulses do not matter.
        return words.size() > 3 ? words.subList(0, 3) : words;
    }
}
