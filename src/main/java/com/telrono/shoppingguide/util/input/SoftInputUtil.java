/*
 * Hides or shows the soft keyboard for one view through the InputMethodManager of that view's
 * context.
 */
package com.telrono.shoppingguide.util.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputUtil {
    private SoftInputUtil() {
    }

    /** Hides (flag 0) or shows (else) the soft keyboard for the view. */
    public static void handleSoftInput(View view, int flag) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flag == 0) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            // Focus comes first because the keyboard is shown only for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
