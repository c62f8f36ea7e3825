package com.lanraren.emu;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that FBAApp registers with its default preferences. Nothing in the
 * app reads anything from them, so they only hold the preferences and react to no event.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Held only; no callback below reads or writes these preferences.
     */
    private final SharedPreferences preferences;

    public AppLifecycleCallbacks(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Every callback is empty, so registering this class changes no activity behaviour.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }
}
