/*
 * Connects Java to a native emulator core through static native methods, loading the native
 * library when the class is first initialized. Options are read and written by option type and
 * sub-option, and the one-argument helpers always use sub-option 0. startEmulation runs on a
 * scheduled pool: it initializes the core the first time, or restarts it once running, then
 * applies settings and starts the native run loop only once. The static flags running, paused and
 * runStarted are shared with the application and activity classes, which set them and so decide
 * what pause, resume and restart actually write to the core.
 */
package com.lanraren.emu;

import com.valranex.app.util.ExecutorManager;
import com.valranex.app.util.Logger;
import com.lanraren.emu.helpers.AudioHelper;
import com.lanraren.emu.helpers.EmulatorSettings;
import com.lanraren.emu.helpers.VideoHelper;

public class Emulator {

    /**
     * Set just before the first runT call, so later startEmulation calls only init or restart and
     * never start a second run loop.
     */
    public static boolean runStarted = false;
    /**
     * Set by pauseGame and cleared by resumeGame; while true, resume leaves the core paused but
     * still resumes audio.
     */
    public static boolean paused = false;

    /**
     * Chooses between init and restart in startEmulation and gates every native write in pause,
     * resume and restart; the activity sets it once the loading notice finishes.
     */
    public static boolean running = false;
    public static boolean initialized = false;

    public static native void runT();

    public static native void runVideoT();

    // init
    public static native void init(String libDir, String romsDir);

    // int
    public static native void setIntValue(int optionType, int subOption,
                                          int value);

    public static native int getIntValue(int optionType, int subOption);

    /**
     * Reads sub-option 0, so getIntOption(PAUSE) is getIntValue(PAUSE, 0).
     */
    public static int getIntOption(int optionType) {
        return Emulator.getIntValue(optionType, 0);
    }

    public static void setIntOption(int optionType, int value) {
        Emulator.setIntValue(optionType, 0, value);
    }

    // string
    public static native void setStringValue(int optionType, int subOption,
                                             String value);

    public static native String getStringValue(int optionType, int subOption);

    public static String getStringOption(int optionType) {
        return Emulator.getStringValue(optionType, 0);
    }

    public static void setStringOption(int optionType, String value) {
        Emulator.setStringValue(optionType, 0, value);
    }

    // actions
    public static void startEmulation(final String libDir, final String romsDir) {
        // Runs off the caller's thread, so native init and the run loop do not block the UI
        // thread.
        ExecutorManager.getInstance().runOnScheduledPool(new Runnable() {
            @Override
            public void run() {
                if (!Emulator.running) {
                    Emulator.init(libDir, romsDir);
                } else {
                    Emulator.restart();
                }

                // Written after init or restart and before the saved settings are applied.
                Emulator.setStringOption(EmulatorSettings.VERSION, "1.9.3.0001");

                EmulatorSettings.applySettings();
                // Needs FBAApp.app, which FBAApp.onCreate assigns.
                FBAApp.app.refreshGameControls();
                if (!Emulator.runStarted) {
                    Emulator.runStarted = true;
                    Emulator.runT();
                }
            }
        });
    }

    public static void onDestroy() {
        VideoHelper.destroy();
        AudioHelper.onDestroy();
    }

    public static native void setAutoRunRom(String name);

    public static void pause() {

        // The core is told to pause only while running, but audio is paused in every case.
        if (Emulator.running) {
            Emulator.setIntOption(EmulatorSettings.PAUSE, 1);
        }

        AudioHelper.pause();

    }

    public static void restart() {
        if (Emulator.running) {
            resume();
            // Option 2 is held at 1 for about 100 ms and then set back to 0; an interrupted sleep
            // is printed and the reset to 0 still happens.
            Emulator.setIntOption(2, 1);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Emulator.setIntOption(2, 0);
        }
    }

    public static void resume() {
        // Skipped while paused is set, so a lifecycle resume after pauseGame keeps the core
        // paused.
        if (Emulator.running && !paused) {
            Emulator.setIntOption(EmulatorSettings.PAUSE, 0);
            Emulator.setIntOption(9, 1);
        }
        AudioHelper.resume();
    }

    /**
     * pads
     *
     * @param pd pad data
     */
    public synchronized static void sendPadData(int which, long pd) {
        // Synchronized on the Emulator class, as the native pad setters are, so pad writes from
        // different threads go through one at a time.
        Logger.debug("setPadDataJava", pd);
        Emulator.setPadData(which, pd);
    }

    public static synchronized native void setPadData(int which, long pd);

    public static synchronized native void setAnalogData(int which, float x,
                                                         float y);

    public static native void runCheat(int index, int newstate);

    // archive
    public static native void runArchive(String name, int opt);

    public static native int netPlayInit(String host, int port, int localPort);

    public static native void openNetPlayEnable(int enable);

    static {
        // A load failure is printed and thrown again, so the first use of Emulator fails with it.
        try {
            System.loadLibrary("mame4droid-jni");
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
    }
}
