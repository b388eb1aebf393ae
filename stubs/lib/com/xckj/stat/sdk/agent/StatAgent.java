// Stand-in for the xckj statistics SDK (not served by a registry): it only logs.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {
    public static void onPageStart(String page) {
        Log.i("StatAgent", "start " + page);
    }

    public static void onPageEnd() {
        Log.i("StatAgent", "end");
    }

    public static void onEvent(Context context, String event, String label) {
        Log.i("StatAgent", event + " " + label);
    }
}
