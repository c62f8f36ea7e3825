package com.lanraren.emu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanraren.emu.helpers.VideoHelper;
import com.lanraren.emu.listeners.VideoListener;
import com.valranex.app.providers.control.ControlProvider;

import cc.com.zenvidex.mame4droid.test.FBAActivity;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Does for the tests what Android does for the app: installs its content provider, starts the
 * launcher, follows the activity it starts and runs the main looper.
 */
public final class GameHost {

    /** Frames that reached the video listeners since the last launch. */
    public static final AtomicInteger frames = new AtomicInteger();

    /** The last video size announced since the last launch, width << 16 | height (0: none). */
    public static final AtomicInteger videoSize = new AtomicInteger();

    /** Registered once: a second launch in the process must not count each frame twice. */
    private static final VideoListener VIDEO = new VideoListener() {
        @Override
        public void dumpVideo(ByteBuffer buffer) {
            frames.incrementAndGet();
        }

        @Override
        public void changeVideo(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
            // Width in the high 16 bits, height in the low 16; 320 x 224 is 0x014000E0.
            videoSize.set(videoWidth << 16 | videoHeight);
        }
    };

    private GameHost() {
    }

    public static void installProviders() {
        // Registers ControlProvider under this authority, so resolver calls to it reach it in the
        // test.
        Robolectric.setupContentProvider(ControlProvider.class, "cc.com.zenvidex.mame4droid.bbb.control");
    }

    /** Starts the launcher as the system would and returns the game activity it starts. */
    public static ActivityController<MAMEGameActivity> launch() {
        installProviders();
        // Set up with the MAIN/LAUNCHER intent; the game intent it starts is taken from the
        // application below.
        Robolectric.buildActivity(FBAActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Reset after the launcher and before the game screen, so the counts cover only this game.
        frames.set(0);
        videoSize.set(0);
        VideoHelper.INSTANCE.addListener(VIDEO);
        return Robolectric.buildActivity(MAMEGameActivity.class, next).setup();
    }

    /** Launches and runs the looper until the core is running and frames arrive. */
    public static ActivityController<MAMEGameActivity> start() {
        ActivityController<MAMEGameActivity> game = launch();
        // The message reports the state that stopped the start.
        if (!runUntil(() -> Emulator.running && frames.get() > 0, 30000)) {
            throw new AssertionError("the game did not start: running=" + Emulator.running + " runStarted=" + Emulator.runStarted + " frames=" + frames.get());
        }
        return game;
    }

    /** Starts the game again in this process; asserts that it announces 320 x 224, frames come and the new audio track gets bytes. */
    public static ActivityController<MAMEGameActivity> relaunchAnnounced() {
        AtomicInteger sound = new AtomicInteger();
        // Counts bytes written to audio tracks; added before the launch, so the first writes
        // count.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> sound.addAndGet(data.length));
        ActivityController<MAMEGameActivity> game = launch();
        // 320 << 16 | 224, the packed form of videoSize.
        if (!runUntil(() -> videoSize.get() == (320 << 16 | 224) && frames.get() > 5 && sound.get() > 0, 30000)) {
            throw new AssertionError("relaunch: size=" + Integer.toHexString(videoSize.get()) + " frames=" + frames.get() + " sound=" + sound.get());
        }
        return game;
    }

    /** Asserts that no frame comes now (the game is paused), then that frames come again after resume. */
    public static void assertFramesStopUntil(Runnable resume) throws InterruptedException {
        // 200 ms lets frames already under way arrive; then 300 ms must bring none.
        Thread.sleep(200);
        int paused = frames.get();
        Thread.sleep(300);
        if (frames.get() != paused) {
            throw new AssertionError("frames came while paused");
        }
        resume.run();
        // More than 5 frames within 5 s after resume.
        if (!runUntil(() -> frames.get() > paused + 5, 5000)) {
            throw new AssertionError("no frames after resume");
        }
    }

    /** Runs the main looper until the condition holds; false when the time runs out. */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        // A wall-clock deadline: the core runs on its own threads in real time while idleFor moves
        // only the looper's clock.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Each pass runs 20 ms of main-looper time, then checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Checked after the condition, so a condition that holds on the last pass still
            // counts.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // Gives the core's threads real time between looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
