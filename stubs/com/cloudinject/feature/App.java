package com.cloudinject.feature;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the outside library's App holder: hands on the running Application.
 */
public final class App {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
