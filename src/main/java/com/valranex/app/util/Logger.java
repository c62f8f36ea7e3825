/*
 * Formats labels, value lists and Bundles into single lines for info and debug logging.
 */
package com.valranex.app.util;

import android.os.Bundle;
import android.util.Log;

/**
 * Log helpers on android.util.Log under one tag.
 */
public class Logger {
    private static final String TAG = "EmuLib";

    public static void log(String msg) {
        // String.valueOf turns a null message into "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String label, String msg) {
        Log.i(TAG, label + ": " + msg);
    }

    /**
     * Debug line of all values joined by ", ".
     */
    public static void logd(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            // A separator goes before each value but the first: logd(1, "a", null) logs "1, a,
            // null".
            if (builder.length() > 0) builder.append(", ");
            builder.append(value);
        }
        Log.d(TAG, builder.toString());
    }

    public static void debug(String label, long value) {
        Log.d(TAG, label + ": " + value);
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) return "null";
        StringBuilder builder = new StringBuilder("Bundle{");
        for (String key : bundle.keySet()) {
            // 7 is the length of "Bundle{", so a comma goes before every entry but the first, as
            // in "Bundle{a=1, b=x}".
            if (builder.length() > 7) builder.append(", ");
            builder.append(key).append('=').append(bundle.get(key));
        }
        return builder.append('}').toString();
    }
}
