/*
 * Copies plain text to the system clipboard through the application context in
 * BaseFgActivity.appContext, so callers need no Context; that field must be set before copy runs.
 */
package com.telrono.shoppingguide.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.telrono.shoppingguide.base.BaseFgActivity;

public final class ClipboardUtil {
    private ClipboardUtil() {
    }

    /** Puts the text on the clipboard. */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseFgActivity.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
