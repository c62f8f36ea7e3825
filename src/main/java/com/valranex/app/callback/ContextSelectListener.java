/*
 * Single-method callback handed a context and the selected menu item.
 */
package com.valranex.app.callback;

import android.content.Context;

import com.valranex.app.model.MenuItem;

public interface ContextSelectListener {
    void onContextSelected(Context context, MenuItem item);
}
