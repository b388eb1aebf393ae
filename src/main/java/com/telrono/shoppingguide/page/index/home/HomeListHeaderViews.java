/*
 * Declares a smaller set of accessors for a home list screen with a header: a plain RecyclerView
 * with its grid layout manager and refresh layout, top and tab bar layouts, title and subtitle
 * texts, footer layout, divider and host activity. Unlike HomeFragmentViews it has no empty, sort
 * or retry views.
 */
package com.telrono.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 首页列表 控件接口
 */
public interface HomeListHeaderViews {

    /**
     * 获取宿主activity
     */
    Activity getActivity();

    RecyclerView getRecyclerView();

    /**
     * 获取刷新控件
     */
    SwipeToLoadLayout getSwipeLayout();


    RelativeLayout getTopLayout();

    LinearLayout getTabBarLayout();

    TextView getTitleText();

    TextView getSubtitleText();

    /**
     * 获取底部视图
     */
    LinearLayout getFootLayout();

    View getDividerView();

    /**
     * 获取 layout manager
     */
    GridLayoutManager getGridLayoutManager();

}
