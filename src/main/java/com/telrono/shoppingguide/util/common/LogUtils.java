/*
 * Sends debug and error messages to Android's log under one shared tag, so they can be filtered
 * together.
 */
package com.telrono.shoppingguide.util.common;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "shoppingguide";

    private LogUtils() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
