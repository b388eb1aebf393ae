package com.telrono.shoppingguide.page.brand.presenter;

public interface BrandCategoryContract {
    /** Sets up the brand list. */
    void init();

    /** Loads the column's brands: 70004 the first time, 70001 a pull to refresh, 70002 a retry. */
    void loadData(int type);
}
