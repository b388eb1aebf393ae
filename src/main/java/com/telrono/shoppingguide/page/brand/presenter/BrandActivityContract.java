package com.telrono.shoppingguide.page.brand.presenter;

public interface BrandActivityContract {
    /** Loads the brand columns: title, top picture, one tab and page per column. */
    void loadData();
}
