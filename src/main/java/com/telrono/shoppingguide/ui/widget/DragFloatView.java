/*
 * Moves itself by translation while the finger drags past the touch slop, and turns an unmoved
 * touch into a click; it consumes every touch so it receives the whole gesture.
 */
package com.telrono.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A floating frame the user drags about; a touch that does not move is a click. */
public class DragFloatView extends FrameLayout {
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragged;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates stay steady while the view moves under the finger; view-relative
        // ones would shift with each translation.
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop the view jumps by the whole distance since the down: with
                // slop 24, a 30-pixel move shifts it 30 pixels.
                if (dragged || Math.hypot(x - lastX, y - lastY) > touchSlop) {
                    dragged = true;
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
