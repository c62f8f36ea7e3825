/*
 * Checks the two answers of the BaseActivity screen: accept starts the game activity and closes
 * the screen, while decline only closes it. Each test builds a fresh activity and clicks a child
 * of the first content view by index. It then drains the main looper before asserting.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.valranex.app.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcceptDeclineTest {

    /** Taps the accept (1) or decline (2) control of the screen. */
    private static BaseActivity tap(int control) {
        // setup() runs create, start and resume, so the content view exists before the tap.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(control).performClick();
        // Idling the main looper runs work posted by the click before the asserts check for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void acceptStartsTheGameAndFinishes() {
        BaseActivity screen = tap(1);
        assertEquals(MAMEGameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void declineOnlyFinishes() {
        BaseActivity screen = tap(2);
        // A null next intent means the decline tap started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
