package f1;

import android.app.Activity;
import android.widget.Toast;

/** The detail screen's repeating hint: a short toast. */
public final class PopupHelper {
    private PopupHelper() {
    }

    public static void showPopup(Activity activity) {
        if (!activity.isFinishing()) {
            ToastUtils.show(activity, "领券下单更优惠", Toast.LENGTH_SHORT);
        }
    }
}
