/*
 * Declares what BrandCategoryPresenter reads from one brand column's page: the host activity and
 * recycler view for the list, the column id that picks which brands load, and the swipe layout
 * whose spinner every answer stops.
 */
package com.telrono.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_base.mvp.BaseView;
import com.telrono.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/** One brand column's page as its presenter sees it. */
public interface BrandCategoryView extends BaseView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getCategoryId();

    String getCategoryName();

    String getStrParam1();

    String getStrParam2();

    String getFromStat();

    ImageView getBackgroundImage();

    RecyclerView getBackRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    String getPageUrl();
}
