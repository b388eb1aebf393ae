/*
 * Shows a short toast of the text through BaseFgActivity.appContext, so callers need not pass a
 * Context.
 */
package com.telrono.shoppingguide.widget.toast;

import android.widget.Toast;

import com.telrono.shoppingguide.base.BaseFgActivity;

public final class CustomToast {
    private CustomToast() {
    }

    public static void show(String text) {
        Toast.makeText(BaseFgActivity.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
