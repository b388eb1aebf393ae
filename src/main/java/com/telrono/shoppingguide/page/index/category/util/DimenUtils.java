/*
 * Converts density-independent pixels to pixels by passing the value on to ScreenUtil.dp2px.
 */
package com.telrono.shoppingguide.page.index.category.util;

import com.telrono.shoppingguide.util.system.ScreenUtil;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp2px(float dp) {
        return ScreenUtil.dp2px(dp);
    }
}
