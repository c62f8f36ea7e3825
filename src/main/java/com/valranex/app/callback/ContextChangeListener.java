/*
 * Single-method callback handed a context and the menu item concerned.
 */
package com.valranex.app.callback;

import android.content.Context;

import com.valranex.app.model.MenuItem;

public interface ContextChangeListener {
    void onContextChanged(Context context, MenuItem item);
}
