package com.telrono.shoppingguide.util.stat.page;

import android.content.Context;
import android.util.Log;

/** Page statistics: records which page was shown (logged; no statistics service here). */
public final class PageStatUtil {
    private PageStatUtil() {
    }

    public static void recordPageView(Context context, String page) {
        Log.i("PageStat", "view " + page);
    }

    public static void trackPage(Context context, String page) {
        Log.i("PageStat", "track " + page);
    }

    public static void onPageResume(Context context, String page) {
        Log.i("PageStat", "resume " + page);
    }
}
