/*
 * Describes the search page's host and widgets to DtkSearchPresenter, which wires listeners onto
 * these views and reads the keyword, intent and activity through it.
 */
package com.telrono.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrono.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/** The search page as its presenter sees it. */
public interface IDtkSearchView {
    /**
     * Used as the context for the search history store and for opening the goods list.
     */
    Activity getHostActivity();

    /**
     * The presenter reads the hint word from this intent in initData.
     */
    Intent getActivityIntent();

    /** The typed keyword, trimmed. */
    String getKeyword();

    /** Shows the keyword in the box and searches it. */
    void search(String keyword);

    /**
     * The presenter skips network answers while this returns null, taking that as the page being
     * gone.
     */
    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();
}
