/*
 * Checks the menus the application object fills on start and that FBAApp.app refers to it. Then,
 * with the control provider installed, the test stores, reads and clears a combo through
 * ComboStore.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valranex.app.model.MenuItem;
import com.valranex.app.providers.control.ComboStore;

import cc.config.Resources2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFillsMenusAndProviderKeepsCombos() {
        FBAApp app = (FBAApp) RuntimeEnvironment.getApplication();
        assertSame(app, FBAApp.app);
        assertEquals(3, app.getNetPlayMenuItems().size());
        // Index 3 of the key-set menu is the reset item, and index 1 is the combo item.
        assertEquals(MenuItem.ItemKind.KEY_SET_RESET, app.getKeySetMenuItems().get(3).kind);
        assertEquals(app.getString(Resources2.StringIds.dlg_key_set_combo), app.getKeySetMenuItems().get(1).text);

        // Robolectric does not register the control provider by itself, so it is installed under
        // its authority before ComboStore is used.
        GameHost.installProviders();
        app.gameConfig.romName = "mslugx";
        ComboStore.insertCombo("X", 0x30);
        // The -1 is the fallback for an absent key. After clear() on the next lines, that fallback
        // is what comes back.
        assertEquals(0x30, ComboStore.getComboValue("X", -1));
        assertEquals(Integer.valueOf(0x30), ComboStore.queryCombos().second.get("X"));
        ComboStore.clear();
        assertEquals(-1, ComboStore.getComboValue("X", -1));
    }
}
