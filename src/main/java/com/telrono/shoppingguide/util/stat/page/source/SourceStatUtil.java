package com.telrono.shoppingguide.util.stat.page.source;

import android.text.TextUtils;

/** Source paths for the statistics: where a page was reached from, e.g. "brand.2". */
public final class SourceStatUtil {
    private SourceStatUtil() {
    }

    /** The path of a position under the source {@code from}; a root path is the position alone. */
    public static String build(boolean root, String from, String position) {
        return root || TextUtils.isEmpty(from) ? position : from + "." + position;
    }
}
