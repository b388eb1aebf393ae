/*
 * Declares the accessors a home list page exposes: the recycler view with its grid layout manager
 * and pull-to-refresh layout, the header, footer and empty layouts, title and subtitle texts, the
 * sort view, retry button and divider, the search keyword and the host activity.
 */
package com.telrono.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telrono.shoppingguide.ui.widget.GoodsListOrderByView;
import com.telrono.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 首页列表页面 View 接口
 */
public interface HomeFragmentViews {

    /**
     * 获取宿主activity
     */
    Activity getActivity();

    /**
     * 获取列表 view
     */
    BetterRecyclerView getRecyclerView();

    /**
     * Returns the keyword for this list page as a plain string.
     */
    String getKeyword();

    /**
     * 获取刷新控件
     */
    SwipeToLoadLayout getSwipeLayout();


    /**
     * 获取grid layout manager
     */
    GridLayoutManager getGridLayoutManager();


    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();

    TextView getTitleText();

    TextView getSubtitleText();

    /**
     * 获取头部视图
     */
    LinearLayout getHeaderLayout();

    /**
     * 获取底部视图
     */
    LinearLayout getFootLayout();

    /**
     * 获取空布局
     */
    LinearLayout getEmptyLayout();

    /**
     * Returns the goods sort-order view shown with the list.
     */
    GoodsListOrderByView getOrderByView();

    Button getRetryButton();

    View getDividerView();
}
