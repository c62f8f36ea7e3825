package com.valranex.app.callback;

/**
 * Progress and visibility callbacks of a long task (ROM extraction) and the accept/decline screen.
 * Callers override only what they need, so every body is empty.
 */
public class BaseView {
    public void onReset() {
    }

    /**
     * Progress report of value out of max; the default ignores it.
     */
    public void onSizeChanged(int value, int max) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onAccept() {
    }

    public void onDecline() {
    }
}
