package com.telrono.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/** The search page; its extra "intent_search_data_from" (a Goods_Search_Hot_New) is the word searched when the box is empty. */
public class GoodsSearchProActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DtkSearchFragment.newInstance("search")).commit();
        }
    }
}
