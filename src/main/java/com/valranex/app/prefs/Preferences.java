package com.valranex.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.valranex.app.EmuApplication;
import com.valranex.app.config.DataStore;
import com.valranex.app.util.ControlType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The current game's settings. Listeners registered here hear every change of the game's settings
 * file: the pad size (ControlSettings) and the stored combos and multi-hit keys (DataStore).
 */
public class Preferences {
    public static final Preferences INSTANCE = new Preferences();

    /**
     * The combo keys of the pad, by the names the launch's "combo" list and the key settings use.
     */
    public static final Map<String, ControlType> KEY_TYPES;

    static {
        // LinkedHashMap keeps X before Y, and the pad adds its combo keys in this order.
        Map<String, ControlType> types = new LinkedHashMap<>();
        types.put(ControlType.X.name(), ControlType.X);
        types.put(ControlType.Y.name(), ControlType.Y);
        KEY_TYPES = Collections.unmodifiableMap(types);
    }

    private static final String KEY_STORE_CHANGED = "store_changed";

    private SharedPreferences prefs;
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    private Preferences() {
    }

    /**
     * The settings file of one game; ControlSettings keeps its values in the same file.
     */
    static SharedPreferences open(Context context, String romName) {
        // Each game name gets its own file, so one game's settings never mix with another's.
        return context.getSharedPreferences("game_" + romName, Context.MODE_PRIVATE);
    }

    /**
     * Switches to the game's settings; registered listeners move along with it.
     */
    public synchronized void load(Context context, String romName) {
        SharedPreferences next = open(context, romName);
        // Each listener leaves the old file and joins the new one. On the first load there is no
        // old file, so it is only registered.
        for (SharedPreferences.OnSharedPreferenceChangeListener l : listeners) {
            if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(l);
            next.registerOnSharedPreferenceChangeListener(l);
        }
        prefs = next;
    }

    /**
     * The stored combo mask of a key for the current game, translated to pad bits by
     * EmuApplication.translateKey as for the launch's combos; 0 when none is stored.
     */
    public int getKeyCode(String name) {
        // This reads from DataStore, not from this file. A stored 0 means no combo and skips the
        // translation.
        int mask = DataStore.INSTANCE.getInt(name, 0);
        return mask == 0 ? 0 : EmuApplication.instance.translateKey(mask);
    }

    /**
     * Tells the listeners that the game's stored controls changed.
     */
    public synchronized void notifyStoreChanged() {
        if (prefs != null) {
            // A fresh nanoTime on every call makes the stored value differ, so SharedPreferences
            // tells the listeners even when nothing else was written. Before load, nothing is
            // sent.
            prefs.edit().putLong(KEY_STORE_CHANGED, System.nanoTime()).apply();
        }
    }

    public synchronized void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The listener is also kept in the list so that load can move it to the next game's file.
        listeners.add(listener);
        if (prefs != null) prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public synchronized void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
        if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
