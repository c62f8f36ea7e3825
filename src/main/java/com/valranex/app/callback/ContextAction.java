/*
 * Callback that KeySetDialog invokes with its context and the tapped menu item.
 */
package com.valranex.app.callback;

import android.content.Context;

import com.valranex.app.model.MenuItem;

public interface ContextAction {
    void onContextAction(Context context, MenuItem item);
}
