package com.dtk.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.telrono.shoppingguide.util.system.ScreenUtil;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /**
     * Lets the page draw under a transparent status bar (dark icons when darkIcons) and moves the
     * title bar down by the status bar's height.
     */
    public static void setImmersiveStatusBar(Activity activity, View titleBar, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + ScreenUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
