/*
 * Converts dp to pixels by narrowing to float and passing to ScreenUtil.dp2px, which rounds.
 */
package com.telrono.shoppingguide.util.common;

import com.telrono.shoppingguide.util.system.ScreenUtil;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(double dp) {
        return ScreenUtil.dp2px((float) dp);
    }
}
