/*
 * Single-method callback that receives the state a toggle switched to.
 */
package com.valranex.app.callback;

public interface ToggleListener {
    void onToggled(boolean newState);
}
