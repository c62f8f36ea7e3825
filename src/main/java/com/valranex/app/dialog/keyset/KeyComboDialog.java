/*
 * Builds two columns of rows: one per Preferences.KEY_TYPES name, and one per supported key code,
 * lettered from A. Selecting a name loads its saved mask from DataStore into the key and mask
 * fields. Each button tap then flips one bit of that mask and stores it. refresh redraws both
 * columns and the notice from those two fields only. bindViews selects the first name as its last
 * step, so key is set before any button can be tapped.
 */
package com.valranex.app.dialog.keyset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.config.DataStore;
import com.valranex.app.dialog.FullscreenDialog;
import com.valranex.app.prefs.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a combo key (the Preferences.KEY_TYPES names) to buttons: the left column picks the key,
 * the right one toggles the buttons it presses. Each change is stored at once through
 * EmuApplication.onKeyBound as a mask of InputManager.convertFlags bits (A 0x20 down to F 0x01).
 */
public class KeyComboDialog extends FullscreenDialog {
    private final List<TextView> keyViews = new ArrayList<>();
    private final List<TextView> buttonViews = new ArrayList<>();
    private TextView noticeView;
    private String key;
    private int mask;

    public KeyComboDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return Resources2.LayoutIds.dlg_key_combo;
    }

    @Override
    protected void bindViews(View rootView) {
        noticeView = findViewById(Resources2.ItemIds.dlg_key_combo_notice);
        ViewGroup keyContent = findViewById(Resources2.ItemIds.dlg_key_combo_key_content);
        ViewGroup valueContent = findViewById(Resources2.ItemIds.dlg_key_combo_value_content);
        for (final String name : Preferences.KEY_TYPES.keySet()) {
            keyViews.add(addRow(keyContent, name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectKey(name);
                }
            }));
        }
        int count = EmuApplication.instance.getSupportedKeyCodes().length;
        for (int i = 0; i < count; i++) {
            // Row i owns bit 0x20 >> i, so A is 0x20, B is 0x10 and F (i = 5) is 0x01, the same
            // order refresh tests.
            final int bit = 0x20 >> i;
            buttonViews.add(addRow(valueContent, String.valueOf((char) ('A' + i)), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // XOR flips only this button's bit; for example, mask 0x30 (A + B) tapped on B
                    // gives 0x20. The whole new mask goes to onKeyBound on every tap.
                    mask ^= bit;
                    EmuApplication.instance.onKeyBound(key, mask);
                    refresh();
                }
            }));
        }
        selectKey(Preferences.KEY_TYPES.keySet().iterator().next());
    }

    private TextView addRow(ViewGroup parent, String text, View.OnClickListener listener) {
        TextView row = (TextView) inflater.inflate(Resources2.LayoutIds.dlg_key_btn, parent, false);
        row.setBackgroundResource(Resources2.DrawableIds.drawable_selector_transparent);
        row.setText(text);
        row.setOnClickListener(listener);
        parent.addView(row);
        return row;
    }

    private void selectKey(String name) {
        key = name;
        // Loads the stored mask, or 0 when the name has no combo, so toggles start from what was
        // saved.
        mask = DataStore.INSTANCE.getInt(name, 0);
        refresh();
    }

    /**
     * Marks the chosen key and its buttons and writes the combo into the notice, e.g. "X = A + B".
     */
    private void refresh() {
        for (TextView view : keyViews) {
            // Rows are matched by their text, which is the key-type name set in bindViews.
            mark(view, view.getText().toString().equals(key));
        }
        StringBuilder combo = new StringBuilder();
        for (int i = 0; i < buttonViews.size(); i++) {
            boolean on = (mask & (0x20 >> i)) != 0;
            mark(buttonViews.get(i), on);
            // Adds the separator only between button letters, so mask 0x21 gives "A + F" and mask
            // 0 gives an empty combo.
            if (on) combo.append(combo.length() == 0 ? "" : " + ").append(buttonViews.get(i).getText());
        }
        noticeView.setText(key + " = " + combo);
    }

    private void mark(TextView view, boolean on) {
        view.setSelected(on);
        view.setTextColor(getResources().getColor(on ? Resources2.ColorIds.color_yellow : Resources2.ColorIds.color_dlg_content_item_text));
    }
}
