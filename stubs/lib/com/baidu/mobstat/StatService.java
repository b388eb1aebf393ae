// Stand-in for the Baidu statistics SDK (not served by a registry): it only logs.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void onPageStart(Context context, String page) {
        Log.i("StatService", "start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.i("StatService", "end " + page);
    }
}
