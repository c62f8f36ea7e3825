/*
 * Builds one lettered row for each supported key code, each tied to the ControlType named INPUT_
 * plus its letter. No row keeps its own copy of its state. A tap flips the flag stored in
 * DataStore, and mark then reads it back to colour the row.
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
import com.valranex.app.util.ControlType;

/**
 * Marks buttons as multi-hit (pulsing while held): one row per button, a tap toggles it in the
 * DataStore; marked rows are highlighted.
 */
public class KeyMultiHitDialog extends FullscreenDialog {

    public KeyMultiHitDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return Resources2.LayoutIds.dlg_key_mul_hint;
    }

    @Override
    protected void bindViews(View rootView) {
        ViewGroup content = findViewById(Resources2.ItemIds.dlg_key_mul_hint_content);
        int count = EmuApplication.instance.getSupportedKeyCodes().length;
        for (int i = 0; i < count; i++) {
            // valueOf throws IllegalArgumentException when no matching constant exists; for
            // example, i = 2 needs INPUT_C.
            final String key = ControlType.valueOf("INPUT_" + (char) ('A' + i)).name();
            final TextView row = (TextView) inflater.inflate(Resources2.LayoutIds.dlg_key_btn, content, false);
            row.setBackgroundResource(Resources2.DrawableIds.drawable_selector_transparent);
            row.setText(String.valueOf((char) ('A' + i)));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setEnabled also notifies EmuApplication and Preferences, so each tap takes
                    // effect at once.
                    DataStore.INSTANCE.setEnabled(key, !DataStore.INSTANCE.isEnabled(key));
                    mark(row, key);
                }
            });
            // Marks the row before adding it, so it shows its saved state on first draw.
            mark(row, key);
            content.addView(row);
        }
    }

    private void mark(TextView row, String key) {
        boolean on = DataStore.INSTANCE.isEnabled(key);
        row.setSelected(on);
        row.setTextColor(getResources().getColor(on ? Resources2.ColorIds.color_yellow : Resources2.ColorIds.color_dlg_content_item_text));
    }
}
