package com.lanraren.emu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameMissingTest {

    @Test
    public void unreadableGameFileEndsTheProcess() {
        // A folder where the game file should be: it is no zip and cannot be copied.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "game/ROM_ENV/roms/mslugx.zip").mkdirs();
        // launch, not start: the core must never run here.
        GameHost.launch();
        // Up to 10 s for the process kill.
        assertTrue(GameHost.runUntil(() -> ShadowProcess.wasKilled(Process.myPid()), 10000));
        assertFalse(Emulator.running);
    }
}
