/*
 * Helps place content below the status bar: getStatusBarHeight reads the platform's
 * status_bar_height dimension, and setPadding sets a height as the top padding of the content
 * view's first child, keeping its other paddings.
 */
package f1;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Pads the top of the activity's content by the given height (the status bar's). */
    public static void setPadding(Activity activity, int top) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(), root.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no such resource, so the padding is then zero.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
