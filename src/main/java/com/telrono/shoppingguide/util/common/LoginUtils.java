/*
 * Keeps one boolean in the private "login" preferences file; isLoggedIn reads it, false before any
 * sign-in, and login sets it true.
 */
package com.telrono.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The sign-in state, kept in SharedPreferences (no account service here). */
public final class LoginUtils {
    private static final String KEY = "logged_in";

    private LoginUtils() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }

    public static void login(Context context) {
        // apply writes to disk in the background, while later reads see the new value at once.
        prefs(context).edit().putBoolean(KEY, true).apply();
    }
}
