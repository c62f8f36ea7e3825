/*
 * Callback for a clicked item, giving its view, list position and typed data.
 */
package com.valranex.app.callback;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
