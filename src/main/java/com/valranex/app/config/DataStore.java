package com.valranex.app.config;

import android.content.Context;

import com.valranex.app.EmuApplication;
import com.valranex.app.prefs.Preferences;
import com.valranex.app.providers.control.ComboStore;
import com.valranex.app.providers.control.LongHintStore;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The current game's key settings, kept as rows of the control provider: combo keys with their
 * button masks (ComboStore, table combo) and the multi-hit keys (LongHintStore, table long_hint).
 * The combos are read once per game (init) and kept in memory for the pad's key lookups, so they
 * are written only through this class. Every change is announced through Preferences; a change of
 * the multi-hit keys also reaches InputManager through EmuApplication.onMultipleKeysChanged.
 */
public class DataStore {
    public static final DataStore INSTANCE = new DataStore();

    /**
     * A concurrent map, so lookups from other threads need no lock.
     */
    private final Map<String, Integer> combos = new ConcurrentHashMap<>();

    private DataStore() {
    }

    /**
     * Reads the combos of the current game (EmuApplication.getRomName()).
     */
    public void init(Context context) {
        // Cleared first, so a previous game's combos do not carry over into this one.
        combos.clear();
        combos.putAll(ComboStore.queryCombos().second);
    }

    /**
     * Stores the button mask (InputManager.convertFlags bits: A 0x20 ... F 0x01) of a combo key;
     * 0 removes it.
     */
    public void putInt(String key, int value) {
        // A mask of 0 presses no button, so the row is dropped rather than stored. For example,
        // 0x20 | 0x10 = 0x30 binds A and B.
        if (value == 0) {
            ComboStore.remove(key);
            combos.remove(key);
        } else {
            // The provider row is written before the in-memory map is updated.
            ComboStore.insertCombo(key, value);
            combos.put(key, value);
        }
        Preferences.INSTANCE.notifyStoreChanged();
    }

    public int getInt(String key, int def) {
        // A null key skips the lookup, since ConcurrentHashMap rejects null keys.
        Integer value = key == null ? null : combos.get(key);
        return value == null ? def : value;
    }

    /**
     * Whether the key (a ControlType name) is marked as multi-hit.
     */
    public boolean isEnabled(String key) {
        // Any non-zero stored value counts as enabled; a missing key reads as 0.
        return LongHintStore.getLongHintValue(key, 0) != 0;
    }

    public void setEnabled(String key, boolean enabled) {
        if (enabled) {
            LongHintStore.insertLongHint(key, 1);
        } else {
            LongHintStore.removeLongHint(key);
        }
        onMultipleKeysChanged();
    }

    /**
     * The ControlType names marked as multi-hit.
     */
    public Set<String> getMultipleKeys() {
        // TreeSet returns the names in sorted order.
        Set<String> keys = new TreeSet<>();
        for (Map.Entry<String, Integer> entry : LongHintStore.queryLongHints().second.entrySet()) {
            // Rows holding 0 are skipped, matching isEnabled.
            if (entry.getValue() != 0) keys.add(entry.getKey());
        }
        return keys;
    }

    /**
     * Removes this game's combos and multi-hit keys.
     */
    public void clear() {
        ComboStore.clear();
        combos.clear();
        LongHintStore.clear();
        onMultipleKeysChanged();
    }

    /**
     * EmuApplication is told before the Preferences listeners.
     */
    private void onMultipleKeysChanged() {
        EmuApplication.instance.onMultipleKeysChanged();
        Preferences.INSTANCE.notifyStoreChanged();
    }
}
