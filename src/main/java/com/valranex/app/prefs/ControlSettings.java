package com.valranex.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pad's editing state and size for the current game. The size (75 to 125 percent, 100 by
 * default) is kept in the game's settings file, so each change reaches the Preferences listeners
 * and is there again when the game is relaunched. The editing flag lives only in memory.
 */
public class ControlSettings {
    /**
     * The one shared instance. load points it at a game's settings file.
     */
    public static final ControlSettings INSTANCE = new ControlSettings();

    public static final int SLIDER_MIN = 75;
    public static final int SLIDER_MAX = 125;
    public static final int SLIDER_DEFAULT = 100;

    private static final String KEY_SLIDER = "control_size";

    private SharedPreferences prefs;
    private boolean editing;
    private int sliderValue = SLIDER_DEFAULT;

    private ControlSettings() {
    }

    /**
     * Reads the game's stored size and always turns editing off, so a newly loaded game never
     * starts in edit mode.
     */
    public synchronized void load(Context context, String romName) {
        prefs = Preferences.open(context, romName);
        sliderValue = prefs.getInt(KEY_SLIDER, SLIDER_DEFAULT);
        editing = false;
    }

    public boolean isEditing() {
        return editing;
    }

    public synchronized void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * The panel's save disables the slider, which ends editing; the size is already stored.
     */
    public synchronized void setSliderEnabled(boolean enabled) {
        // Enabling the slider does not start editing; only setEditing(true) does.
        if (!enabled) {
            editing = false;
        }
    }

    public int getSliderValue() {
        return sliderValue;
    }

    /**
     * Clamped to 75..125 and stored.
     */
    public synchronized void setSliderValue(int value) {
        // For example, 140 is stored as 125 and 50 is stored as 75.
        store(Math.max(SLIDER_MIN, Math.min(SLIDER_MAX, value)));
    }

    public synchronized void resetSlider() {
        store(SLIDER_DEFAULT);
    }

    /**
     * Back to the default size, editing ended.
     */
    public synchronized void reset() {
        editing = false;
        store(SLIDER_DEFAULT);
    }

    private void store(int value) {
        sliderValue = value;
        // Before the first load there is no file, so the value is kept only in memory.
        if (prefs != null) {
            prefs.edit().putInt(KEY_SLIDER, value).apply();
        }
    }
}
