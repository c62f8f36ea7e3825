package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.view.View;

import com.lanraren.emu.helpers.ArchiveHelper;

import cc.config.Resources2;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void launchUnpacksTheGameRunsTheCoreAndPauseStopsFrames() throws Exception {
        ActivityController<MAMEGameActivity> game = GameHost.start();
        View progress = game.get().findViewById(Resources2.ItemIds.activity_request_activity_progress);
        assertEquals(View.GONE, ((View) progress.getParent()).getVisibility());

        Field field = ArchiveHelper.class.getDeclaredField("videoBitmap");
        field.setAccessible(true);
        Bitmap frame = (Bitmap) field.get(ArchiveHelper.instance);
        assertEquals(320, frame.getWidth());
        assertNotEquals(0, frame.getPixel(160, 20) & 0xffffff);

        game.pause();
        GameHost.assertFramesStopUntil(game::resume);
    }
}
