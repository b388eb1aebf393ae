package com.telrono.shoppingguide.page.index.home.data;

import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/** The hot search words the home page loaded; the one with assign == 1 fills the search bars. */
public final class HomeSearchData {
    public static final List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private HomeSearchData() {
    }
}
