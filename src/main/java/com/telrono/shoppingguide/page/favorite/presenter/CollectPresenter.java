package com.telrono.shoppingguide.page.favorite.presenter;

/** The favourites page's logic. */
public interface CollectPresenter {
    /** Sets up the list and the page's buttons (once the views are bound). */
    void init();

    /** Loads the favourites: 70002 the first load, 70001 a reload (shown again, pulled, retried). */
    void loadData(int type);
}
