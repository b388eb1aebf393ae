/*
 * Hands CollectPresenterImpl the favourites page's widgets by role: the list and swipe layout, the
 * sign-in, loading and error blocks, the manage toggle and delete bar, and, for both the "all" and
 * the invalid group, a check box, a count and labels. Before using the others, the presenter
 * checks getHostActivity and getLinearNotLogin for null in loadData, and getLinearLoading in show.
 */
package com.telrono.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/** The favourites page's views, as the presenter drives them (null once the view is gone). */
public interface CollectView {
    Activity getHostActivity();

    Button getBtnErrorReload();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidNum();

    LinearLayout getLinearNotLogin();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearAllBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearErrorReload();

    TextView getTvCollectManage();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearInvalidCbx();

    TextView getTvLoadingMessage();

    RecyclerView getRecyclerGoodsList();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllCbx();
}
