package com.telrono.shoppingguide.page.search.presenter;

import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;

public interface IDtkSearchPresenter {
    /** Loads the hint word, the hot words and the search categories. */
    void initData();

    /** Wires the search icon, the box, the suggestions, the tags and the clear-history row. */
    void initViews();

    /** Reloads the history. */
    void refresh();

    /** Stores the word in the history and opens the goods list for it. */
    void search(Goods_Search_Hot_New entity);
}
