/*
 * Builds one TextView per page in an inner strip when setViewPager is called, listens to that
 * pager's page changes, and restyles the tabs through updateTabs whenever sizes or the current
 * page change. A tap sets the pager's page, which comes back as onPageSelected and scrolls that
 * tab into view.
 */
package com.telrono.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs, one per page of a ViewPager (titled by its adapter): a tap shows
 * the page, a page change marks its tab and scrolls it into view.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's single child; tabs sit in page order, so child index equals page position.
     */
    private final LinearLayout strip;
    private ViewPager viewPager;
    /**
     * Both sizes start at 14sp, so tabs differ only in colour until setTextSizes is called.
     */
    private float selectedSize = 14;
    private float normalSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Text sizes (sp) of the selected tab and of the others. */
    public void setTextSizes(float selected, float normal) {
        selectedSize = selected;
        normalSize = normal;
        updateTabs();
    }

    public void setTabTextSize(float selected, float normal) {
        setTextSizes(selected, normal);
    }

    /** Added to the selected tab's left edge when it is scrolled into view (pixels). */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the old pager stops its page changes from restyling the new tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        strip.removeAllViews();
        // The pager needs its adapter set first; tabs are built from its count and titles here and
        // not rebuilt when the adapter's data changes.
        PagerAdapter adapter = pager.getAdapter();
        // 12dp side padding, 36 pixels at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
        // With the tab's left at 300 and scrollOffset -100, the strip scrolls to 200;
        // HorizontalScrollView clamps to its range.
        smoothScrollTo(strip.getChildAt(position).getLeft() + scrollOffset, 0);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            // Before setViewPager the strip is empty, so viewPager is not read while still null.
            boolean selected = i == viewPager.getCurrentItem();
            tab.setTextSize(selected ? selectedSize : normalSize);
            tab.setTextColor(selected ? 0xFFE8432E : 0xFF333333);
        }
    }
}
