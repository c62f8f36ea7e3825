/*
 * Single-method callback that receives the new enabled flag as a boolean.
 */
package com.valranex.app.callback;

public interface EnableListener {
    void onEnabledChanged(boolean enable);
}
