/*
 * Application that answers the base app's hooks by handing them to singleton helpers for input,
 * cheats, ROMs, save archives and net play, and to Emulator's static calls. onCreate publishes the
 * instance in the static app field, which Emulator.startEmulation and other classes reach through.
 * handleIntent loads the per-ROM control settings and gives each helper the current gameConfig.
 * pauseGame and resumeGame set Emulator.paused around the ordinary pause and resume hooks, so that
 * a pause the user asked for outlasts activity lifecycle resumes.
 */
package com.lanraren.emu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.valranex.app.EmuApplication;
import com.valranex.app.callback.BaseView;
import com.valranex.app.callback.EnableListener;
import com.valranex.app.callback.ResultListener;
import com.valranex.app.callback.ToggleListener;
import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.config.DataStore;
import com.valranex.app.model.ArchiveFile;
import com.valranex.app.model.CheatItem;
import com.valranex.app.model.FileOp;
import com.valranex.app.util.ControlType;
import com.valranex.app.util.HandlerUtils;
import com.lanraren.emu.helpers.ArchiveHelper;
import com.lanraren.emu.helpers.CheatManager;
import com.lanraren.emu.helpers.InputManager;
import com.lanraren.emu.helpers.NetPlayHelper;
import com.lanraren.emu.helpers.rom.RomManager;

import java.nio.ByteBuffer;
import java.util.List;

public class FBAApp extends EmuApplication {
    /**
     * Null until onCreate runs.
     */
    public static FBAApp app;

    public SharedPreferences preferences;

    private boolean pendingRestore;

    /**
     * Bound to the looper of the thread that constructs the application; exit posts its delayed
     * kill through it.
     */
    private Handler handler = new Handler();

    @Override
    public void onGamePaused() {
        super.onGamePaused();
        // Writes the native pause only when a ROM is running; audio is paused either way.
        Emulator.pause();
    }

    public void dumpVideo(ByteBuffer data) {
        ArchiveHelper.instance.dumpVideo(data);
    }

    @Override
    public List<ArchiveFile> getArchiveSlots() {
        return ArchiveHelper.instance.getSlots();
    }

    @Override
    protected Class getMainActivityClass() {
        return MAMEGameActivity.class;
    }

    @Override
    public int getMaxPlayers() {
        // Returns the core's option 25 plus one, rounded down to even, or the base default when
        // that is 0. For example, 3 gives 4, 2 gives 3 and then 2, and 0 gives 1 and then 0, which
        // falls back to super; when nothing is running the same fallback applies.
        int max = 0;
        if (Emulator.running) {
            max = Emulator.getIntOption(25);
        }
        ++max;
        max = (max / 2) * 2;
        if (max == 0) {
            max = super.getMaxPlayers();
        }
        return max;
    }

    @Override
    public boolean isMultipleKey(String key) {
        return DataStore.INSTANCE.isEnabled(key);
    }

    @Override
    public void applyCheat(CheatItem item) {
        CheatManager.INSTANCE.applyCheat(item);
    }

    @Override
    public void onMultipleKeysChanged() {
        InputManager.INSTANCE.refreshMultipleKeys();
    }

    @Override
    public boolean isRomLoaded() {
        return Emulator.running;
    }

    @Override
    public void exit() {
        // The process is killed 250 ms later, not at once.
        HandlerUtils.postRunnableDelayed(this.handler, new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 250);
    }

    @Override
    public void handleArchiveAction(ArchiveFile slot, FileOp op, ResultListener listener) {
        ArchiveHelper.instance.handleArchiveAction(slot, op, listener);
    }

    @Override
    public int[] getSupportedKeyCodes() {
        return InputManager.buttonMasks;
    }

    @Override
    public boolean isNetPlaying() {
        return NetPlayHelper.INSTANCE.isConnected();
    }

    @Override
    public void setRomPath(String dir) {
        RomManager.INSTANCE.setRomPath(dir);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads gameConfig.romName after super.handleIntent, and the later helpers are all given
        // that same gameConfig.
        ControlSettings.INSTANCE.load(this, gameConfig.romName);
        DataStore.INSTANCE.init(this);
        InputManager.INSTANCE.onAppCreate(this);
        CheatManager.INSTANCE.onCheatEvent(gameConfig);
        RomManager.INSTANCE.setGame(gameConfig);
        ArchiveHelper.instance.loadSlots(gameConfig.romName);
    }

    @Override
    public void joinNetGame(String address, EnableListener listener) {
        NetPlayHelper.INSTANCE.joinGame(address, listener);
    }

    public void setScreenSize(final int newWidth, final int newHeight) {
        ArchiveHelper.instance.createVideoBitmap(newWidth, newHeight);
    }

    @Override
    public void onGameResumed() {
        super.onGameResumed();
        Emulator.resume();
        // The cheat state is reset after every resume, including lifecycle resumes.
        CheatManager.INSTANCE.reset();
    }

    @Override
    public void disconnectNetPlay() {
        NetPlayHelper.INSTANCE.disconnect();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the preferences are read so that FBAApp.app is usable from here on.
        app = this;
        // The archive helper gets its context before the preferences are read.
        ArchiveHelper.instance.attachContext(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(preferences));
    }

    @Override
    public void onMotionEvent(MotionEvent event) {
        InputManager.INSTANCE.dispatchTouch(event);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        InputManager.INSTANCE.onTouchEvent(event);
    }

    @Override
    public void startNetHost(ToggleListener listener) {
        NetPlayHelper.INSTANCE.startHost(listener);
    }

    @Override
    public int translateKey(int keyCode) {
        return InputManager.convertFlags(keyCode);
    }

    @Override
    public void extractRomsAsync(BaseView listener) {
        RomManager.INSTANCE.extractRomsAsync(listener);
    }

    @Override
    public void recordInput(ControlType type, boolean pressed) {
        InputManager.INSTANCE.recordInput(type, pressed);
    }

    @Override
    public void onKeyBound(String key, int mask) {
        DataStore.INSTANCE.putInt(key, mask);
    }

    @Override
    public void resumeGame() {
        // Cleared before onGameResumed, so Emulator.resume does send the native resume this time.
        Emulator.paused = false;
        onGameResumed();
    }

    @Override
    public void pauseGame() {
        // paused is set first so that later resumes skip the native resume until resumeGame
        // clears it.
        Emulator.paused = true;
        // Through Emulator.pause this pauses the core when running and pauses audio.
        onGamePaused();
    }
}
