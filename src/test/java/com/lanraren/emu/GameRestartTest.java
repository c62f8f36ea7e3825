/*
 * Destroys a first game screen, then starts a second one in the same process. The second must
 * announce its video size, produce frames and sound, and still stop frames on pause and restart
 * them on resume.
 */
package com.lanraren.emu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameRestartTest {

    @Test
    public void secondGameScreenInTheSameProcessGetsVideoSizeFramesAndSound() throws Exception {
        // Runs the first activity through pause, stop and destroy before relaunching, as the
        // system would.
        GameHost.start().pause().stop().destroy();
        ActivityController<MAMEGameActivity> game = GameHost.relaunchAnnounced();
        game.pause();
        GameHost.assertFramesStopUntil(game::resume);
    }
}
