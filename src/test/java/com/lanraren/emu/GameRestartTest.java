package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class GameRestartTest {

    @Test
    public void secondGameScreenInTheSameProcessGetsVideoSizeFramesAndSound() throws Exception {
        GameHost.start().pause().stop().destroy();

        AtomicInteger sound = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> sound.addAndGet(data.length));

        ActivityController<MAMEGameActivity> game = GameHost.launch();
        assertTrue(GameHost.runUntil(() -> GameHost.videoSize.get() != 0 && GameHost.frames.get() > 5 && sound.get() > 0, 30000));
        assertEquals(320 << 16 | 224, GameHost.videoSize.get());

        game.pause();
        GameHost.assertFramesStopUntil(game::resume);
    }
}
