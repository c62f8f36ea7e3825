/*
 * Holds one shared cheat manager with a cheat list and enabled and dirty flags. Only applyCheat
 * does any work: it passes a cheat item's index and value to Emulator.runCheat, while reset,
 * onStart and onCheatEvent have empty bodies.
 */
package com.lanraren.emu.helpers;

import com.valranex.app.model.AppConfig;
import com.valranex.app.model.CheatItem;
import com.lanraren.emu.Emulator;

import java.util.ArrayList;
import java.util.List;

public class CheatManager {

    public static final CheatManager INSTANCE = new CheatManager();

    private List<CheatItem> cheats = new ArrayList<>();

    public boolean enabled;
    public boolean dirty;

    public void reset(){

    }

    public void onStart() {

    }

    public void onCheatEvent(AppConfig config) {

    }

    public void applyCheat(CheatItem item) {
        Emulator.runCheat(item.index, item.value);
    }

}
