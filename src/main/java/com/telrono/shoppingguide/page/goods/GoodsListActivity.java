/*
 * start puts the keyword into the intent. onCreate shows it as the title and hands all the
 * intent's extras to a GoodsListFragment, which reads "keyword" from them and queries by it.
 */
package com.telrono.shoppingguide.page.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/** The goods list screen for a keyword (the search results, keyword jumps). */
public class GoodsListActivity extends FragmentActivity {

    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, GoodsListActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("keyword"));
        // Only on first creation: after a recreation the fragment manager restores the fragment,
        // and adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, GoodsListFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
