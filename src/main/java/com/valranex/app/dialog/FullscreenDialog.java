/*
 * Base for dialogs shown over a running game. Building one pauses the game, and showing it calls
 * onGamePaused. Resuming happens only in cancelAndExit, which back and subclasses reach. Each time
 * the dialog starts, it fills the screen and hides the system bars.
 */
package com.valranex.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.valranex.app.EmuApplication;

/**
 * Building any subclass calls pauseGame. Cancelling with back dismisses the dialog and calls
 * resumeGame.
 */
public abstract class FullscreenDialog extends BaseDialog{

    public FullscreenDialog(Context context) {
        super(context);
        EmuApplication.instance.pauseGame();
        // Outside touches are ignored, so back is the way to leave without making a choice.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelAndExit();
            }
        });
    }

    protected void cancelAndExit() {
        // A plain dismiss does not resume the game. A subclass that closes through dismiss alone,
        // such as MainDialog after a menu choice, leaves the game paused.
        dismiss();
        EmuApplication.instance.resumeGame();
    }

    /**
     * 隐藏系统栏，沉浸式全屏
     * */
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        // Runs after the content is attached; the MATCH_PARENT height stretches the window over
        // the full screen height.
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Consuming the system-window insets means the content is not padded for the
                    // hidden bars.
                    return insets.consumeSystemWindowInsets();
                }
            });
    }

    @Override
    public void show() {
        // onGamePaused runs even when BaseDialog skipped the show for an invalid context. It runs
        // before the dialog appears when the real show was posted from another thread.
        super.show();
        EmuApplication.instance.onGamePaused();
    }
}
