/*
 * Runnable that shows the soft keyboard for the held view when run, through
 * ScreenUtils.showKeyboard.
 */
package app.crypto;

import android.view.View;

final class ShowKeyboardTask implements Runnable {

    final View view;

    ShowKeyboardTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ScreenUtils.showKeyboard(view);
    }
}
