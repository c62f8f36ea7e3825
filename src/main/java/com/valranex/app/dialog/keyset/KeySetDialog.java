/*
 * Turns the menu items supplied by EmuApplication into a vertical list of text rows, with divider
 * lines between them. The item list is read when the dialog object is constructed, before
 * bindViews draws it. The listener, set through the chainable setListener, is looked up only when
 * a row is tapped, so it may be set any time before that.
 */
package com.valranex.app.dialog.keyset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.callback.ContextAction;
import com.valranex.app.dialog.FullscreenDialog;
import com.valranex.app.model.MenuItem;

import java.util.List;

/**
 * The key-settings menu: one row per key-set item; a tap dismisses the dialog and hands the item
 * to the listener.
 */
public class KeySetDialog extends FullscreenDialog {
    /**
     * The field initializer runs during construction, so EmuApplication.instance must already
     * exist.
     */
    private List<MenuItem> items = EmuApplication.instance.getKeySetMenuItems();
    private ContextAction listener;

    public KeySetDialog(Context context) {
        super(context);
    }

    public KeySetDialog setListener(ContextAction listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return Resources2.LayoutIds.dlg_key_set;
    }

    @Override
    protected void bindViews(View rootView) {
        ViewGroup contentLayout = findViewById(Resources2.ItemIds.dlg_key_set_content);
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.get(i);
            TextView textView = (TextView) inflater.inflate(Resources2.LayoutIds.dlg_main_item, null);
            textView.setTextColor(getResources().getColor(Resources2.ColorIds.color_dlg_content_item_text));
            textView.setBackgroundResource(Resources2.DrawableIds.drawable_selector_transparent);
            textView.setText(item.text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses even when no listener is set, so every tap closes the menu.
                    dismiss();
                    if (listener != null) listener.onContextAction(mContext, item);
                }
            });
            contentLayout.addView(textView);
            // Adds a divider only between rows: n items get n - 1 lines, and a single item gets
            // none.
            if (i < items.size() - 1) {
                inflater.inflate(Resources2.LayoutIds.dlg_main_line, contentLayout);
            }
        }
    }
}
