/*
 * Supplies VerticalTabLayout with one VerticalTab per CategoryLevel1, titled with the category's
 * title; the count is the list's size at the moment of each call.
 */
package com.telrono.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.telrono.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.telrono.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.telrono.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/** One tab per level-1 category, titled with its name. */
public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {
    private final Context context;
    /**
     * Held by reference, so changes to the list show up the next time setTabAdapter reads this
     * adapter.
     */
    private final List<CategoryLevel1> list;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public VerticalTab getTab(int position) {
        // Each call makes a new tab; VerticalTabLayout calls it once per position when the adapter
        // is set.
        return new VerticalTab(context, list.get(position).getTitle());
    }
}
