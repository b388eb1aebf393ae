package com.telrono.shoppingguide.common.tracker;

import com.telrono.shoppingguide.util.common.LogUtils;

/** Records page events ("-1": the home page's view is gone); logged, no statistics service here. */
public final class PageEventTracker {
    private PageEventTracker() {
    }

    public static void record(String event) {
        LogUtils.debug("page event " + event);
    }
}
