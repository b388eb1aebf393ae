/*
 * Lays out tabs from a TabAdapter in a vertical LinearLayout inside a scroll view, each as wide as
 * the column and as high as setTabHeight says. A tap or a setTabSelected call marks one tab
 * selected, scrolls it toward the middle and notifies every listener; selecting the current tab
 * again only reports a reselection. setTabHeight has to come before setTabAdapter, because heights
 * are applied as the tabs are added.
 */
package com.telrono.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** A vertical, scrolling column of tabs; one tab is selected at a time. */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * The layout height given to each tab when it is added; WRAP_CONTENT until set.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means nothing is selected, so the first selection after setTabAdapter always counts as
     * new.
     */
    private int selected = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTab tab, int position);

        void onTabReselected(VerticalTab tab, int position);
    }

    /** Makes the tabs. */
    public interface TabAdapter {
        int getCount();

        VerticalTab getTab(int position);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    /** Replaces the tabs with the adapter's and selects the first. */
    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        // Reset so that selecting tab 0 of the new set reports onTabSelected and not a
        // reselection, even if tab 0 was selected before.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A per-tab final copy, so each click lambda captures its own index rather than the
            // changing loop variable.
            final int position = i;
            VerticalTab tab = adapter.getTab(i);
            tab.setOnClickListener(v -> setTabSelected(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // With no tabs nothing is selected: selected stays -1 and no listener hears anything.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    /** Selects a tab, scrolls it into view and tells the listeners. */
    public void setTabSelected(int position) {
        VerticalTab tab = (VerticalTab) tabs.getChildAt(position);
        if (position == selected) {
            // The loop runs over a copy, so a listener may add another during the call without
            // breaking the iteration.
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab, position);
            }
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        selected = position;
        // Posted so the tab has its laid-out position first; the target puts the tab's centre at
        // the view's centre. Example: a tab at top 400, 100 high, in a view 600 high scrolls to
        // 400 - 250 = 150.
        post(() -> smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2));
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab, position);
        }
    }
}
