package com.telrono.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages follow one another from top to bottom: each page is moved from its
 * horizontal place to its vertical one, and touches have their axes swapped. The page margin
 * shows the margin drawable (the pager's background) between the pages.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, (page, position) -> {
            float width = page.getWidth();
            float step = (width + getPageMargin()) / width;
            page.setTranslationX(-position * width);
            page.setTranslationY(position / step * (page.getHeight() + getPageMargin()));
        });
    }

    @Override
    public void setPageMarginDrawable(Drawable d) {
        setBackground(d);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
