/*
 * loadData shows the loading state and requests the columns. A success is parsed by Gson into
 * BrandPage and passed to show; a failure goes to view.showError. show builds one
 * BrandCategoryListFragment per column, all of them up front, and hands them to a
 * FragmentPagerAdapter. It then links the tab strip to the pager and selects the column.
 */
package com.telrono.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telrono.shoppingguide.base.BaseFgActivity;
import com.telrono.shoppingguide.page.brand.BrandActivityView;
import com.telrono.shoppingguide.page.brand.BrandCategoryListFragment;
import com.telrono.shoppingguide.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import f1.HttpClientUtils;

/**
 * Loads the brand columns into the page: the title ("intent_title", else the API's), the top
 * picture, one tab and brand-list page per column. The page opens on the column that holds the
 * brand it was opened for ("intent_brand_id", the brand jump's value), else on the first.
 */
public class BrandActivityPresenter implements BrandActivityContract {
    private final BrandActivityView view;

    public BrandActivityPresenter(BrandActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        HttpClientUtils.getData("https://api.shopguide.example/app/api/brand/columns",
                data -> show(new Gson().fromJson(data, BrandPage.class)), view::showError);
    }

    private void show(BrandPage page) {
        BaseFgActivity activity = view.getBaseActivity();
        // The answer can arrive after the page has closed, and Glide refuses a destroyed activity,
        // so the result is dropped.
        if (activity.isDestroyed()) {
            return;
        }
        String title = activity.getIntent().getStringExtra("intent_title");
        view.getTitleView().setText(TextUtils.isEmpty(title) ? page.title : title);
        Glide.with(activity).load(page.topPic).into(view.getTopBarImage());
        String brandId = activity.getIntent().getStringExtra("intent_brand_id");
        List<Fragment> pages = new ArrayList<>();
        // Stays 0 when no column lists the brand id, so the first column opens. With several
        // matches the last one wins: a brand listed in columns 1 and 3 opens column 3.
        int selected = 0;
        for (int i = 0; i < page.columns.size(); i++) {
            Column column = page.columns.get(i);
            // The fragments for all columns are built here at once; getItem below only hands these
            // instances out.
            pages.add(BrandCategoryListFragment.newInstance(column.columnId, column.name, null, null, i, column.pic, "brand"));
            if (column.brandIds.contains(brandId)) {
                selected = i;
            }
        }
        HackyViewPager pager = view.getViewPager();
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the same column list, so tab i names page i.
                return page.columns.get(position).name;
            }
        });
        view.getTabLayout().setViewPager(pager);
        pager.setCurrentItem(selected);
        view.showContent();
    }

    /**
     * Gson fills these fields by name from the answer. The answer must carry a columns array,
     * because show reads its size.
     */
    static class BrandPage {
        String title;
        String topPic;
        List<Column> columns;
    }

    /**
     * The brand ids are compared as strings with the intent's "intent_brand_id".
     */
    static class Column {
        int columnId;
        String name;
        String pic;
        List<String> brandIds;
    }
}
