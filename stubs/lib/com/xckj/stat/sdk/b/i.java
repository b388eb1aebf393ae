// Stand-in for the xckj stat SDK's page timer (class i): only logs page start and end.
package com.xckj.stat.sdk.b;

import android.util.Log;

public class i {
    private static String page;

    public static void b(String name) {
        page = name;
        Log.d("stat", "page start " + name);
    }

    public static void d() {
        Log.d("stat", "page end " + page);
    }
}
