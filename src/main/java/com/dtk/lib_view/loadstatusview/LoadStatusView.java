/*
 * Lays an opaque grey layer over a page's content. The layer holds a centred spinner and a centred
 * retry text, and show() makes exactly one of them visible before revealing the layer. dismiss()
 * hides the whole layer so the content beneath shows again.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Covers the content while it loads (a spinner) or after it failed (a retry text); hidden otherwise. */
public class LoadStatusView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView error;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF5F5F5);
        // Being clickable makes the layer take taps, so views underneath can't be reached while it
        // covers them.
        setClickable(true);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new TextView(context);
        error.setText("加载失败，点击重试");
        error.setPadding(40, 40, 40, 40);
        addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden; nothing appears until showLoading or showError is called.
        dismiss();
    }

    public void showLoading() {
        show(true);
    }

    public void showError() {
        show(false);
    }

    public void showContent() {
        dismiss();
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /** What a tap on the error text does. */
    public void setRetryClickListener(OnClickListener listener) {
        error.setOnClickListener(listener);
    }

    /**
     * Both children share the centre, so the other one must be hidden before the layer is made
     * visible.
     */
    private void show(boolean loading) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        error.setVisibility(loading ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
