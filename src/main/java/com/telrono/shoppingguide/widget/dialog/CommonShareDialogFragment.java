/*
 * Shows a bottom dialog with one equal-width text choice per share type; a tap dismisses it and
 * then passes the chosen type to the listener from setOnShareClickListener, if one is set.
 */
package com.telrono.shoppingguide.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The share choices at the bottom of the page; a tap closes it and reports the choice's type. */
public class CommonShareDialogFragment extends DialogFragment {
    /** 1 QQ, 2 WeChat, 7 Moments, 3 picture and text, 4 copy link. */
    private static final int[] TYPES = {1, 2, 7, 3, 4};
    /**
     * Parallel to TYPES by index, so the two arrays must keep the same length and order.
     */
    private static final String[] NAMES = {"QQ", "微信", "朋友圈", "图文分享", "复制链接"};
    private OnShareClickListener listener;

    public interface OnShareClickListener {
        void onClick(int type);
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, and onCreateView runs before
        // the dialog gets its view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout row = new LinearLayout(getContext());
        row.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < TYPES.length; i++) {
            TextView choice = new TextView(getContext());
            choice.setText(NAMES[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(0, 48, 0, 48);
            int type = TYPES[i];
            // The tag carries the type on the view; the click itself uses the captured type.
            choice.setTag(type);
            choice.setOnClickListener(v -> {
                // Dismissing comes before reporting, so the dialog is already closing when the
                // listener runs.
                dismiss();
                if (listener != null) {
                    listener.onClick(type);
                }
            });
            // Width 0 with weight 1 splits the row into five equal columns.
            row.addView(choice, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The dialog's window is set up once it is started, so gravity and full width are applied
        // here.
        window.setGravity(Gravity.BOTTOM);
        // Flush with the screen's edges: without it the theme's inset dialog background leaves a margin.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
