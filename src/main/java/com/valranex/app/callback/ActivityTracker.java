package com.valranex.app.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.valranex.app.GameActivity;

/**
 * Remembers the game activity from its creation or resume until its destruction, so that work
 * running off the UI thread can ask it to refresh its controls.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the latest created or resumed game activity, or null.
     */
    private volatile GameActivity gameActivity;

    /**
     * May be called from any thread; the refresh runs on the UI thread. Does nothing while no
     * game activity is alive.
     */
    public void notifyGameActivity() {
        // The activity is read when the runnable runs, not when it is posted, so one destroyed in
        // between is skipped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                GameActivity activity = gameActivity;
                if (activity != null) {
                    activity.refreshControls();
                }
            }
        });
    }

    private void track(Activity activity) {
        if (activity instanceof GameActivity) {
            gameActivity = (GameActivity) activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Tracking again on resume means that, with two game activities, the one in front is held.
        track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed one is the tracked one; destroying an older instance
        // after a newer one resumed keeps the newer.
        if (activity == gameActivity) {
            gameActivity = null;
        }
    }
}
