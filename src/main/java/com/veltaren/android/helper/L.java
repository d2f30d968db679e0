/*
 * Thin wrappers over android.util.Log that always use TAG.
 */
package com.veltaren.android.helper;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class L {
    private static final String TAG = "Veltaren";

    public static void e(Throwable t) {
        // String.valueOf turns a null message into the text null, so the throwable is still
        // logged.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /**
     * The string is formatted even when debug output is filtered, and a pattern that doesn't match
     * its args throws.
     */
    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
