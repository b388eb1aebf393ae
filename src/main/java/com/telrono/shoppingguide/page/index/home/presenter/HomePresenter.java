/*
 * Drives the home page through a HomeFragmentHost: initTabs sets up the pager adapter and the
 * retry button, and refresh fetches the tab list and builds one GoodsListFragment per tab. Other
 * loaders fill the hot words and the float image. Every request goes through get(), which runs a
 * callback only while the fragment still has a view. initTabs must run before refresh, since
 * refresh notifies the adapter that initTabs creates; initGridData uses whichever tabs are loaded
 * at the time it is called.
 */
package com.telrono.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telrono.shoppingguide.page.goods.GoodsListFragment;
import com.telrono.shoppingguide.page.index.home.HomeFragmentHost;
import com.telrono.shoppingguide.page.index.home.data.HomeSearchData;
import com.telrono.shoppingguide.page.search.GoodsSearchProActivity;
import com.telrono.shoppingguide.util.navigation.jump.JumpHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import f1.HttpClientUtils;

/** The home page's data: the tabs with one goods-list page each, the grid panel, the search word, the float image. */
public class HomePresenter {
    /**
     * The base address; each request appends its path to it.
     */
    private static final String API = "https://api.shopguide.example/app/api/";
    private final HomeFragmentHost host;
    /**
     * tabs and pages run in parallel: page i shows the goods of tab i's cid.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<GoodsListFragment> pages = new ArrayList<>();
    /**
     * Set by initTabs and null before it.
     */
    private FragmentStatePagerAdapter adapter;
    /**
     * The last hot word with assign == 1, passed to the search screen; null until such a word has
     * loaded.
     */
    private Goods_Search_Hot_New searchWord;

    /** A home tab: its title, the category of its goods and the url a push names it by. */
    static class Tab {
        /**
         * Gson fills these fields from the JSON keys title, cid and url.
         */
        String title;
        int cid;
        String url;
    }

    public HomePresenter(HomeFragmentHost host) {
        this.host = host;
    }

    public void initTabs() {
        adapter = new FragmentStatePagerAdapter(host.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands out the fragment that refresh built for this position, rather than making
                // a new one.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // After refresh replaces pages, old fragments are no longer in the list and get
                // POSITION_NONE, so the pager removes them; fragments still in the list keep their
                // index.
                int position = pages.indexOf(object);
                return position >= 0 ? position : POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).title;
            }
        };
        host.getViewPager().setAdapter(adapter);
        // The retry view in the error block, id ah, runs refresh again.
        host.getErrorReloadLayout().findViewById(R.id.ah).setOnClickListener(v -> refresh());
    }

    /** Loads the tabs afresh; a failing load shows the error block. */
    public void refresh() {
        get("homeTabs", data -> {
            host.getErrorReloadLayout().setVisibility(View.GONE);
            tabs.clear();
            // The TypeToken subclass carries the generic List<Tab> type, which a plain class
            // literal cannot express, so Gson builds the right element type.
            tabs.addAll(new Gson().<List<Tab>>fromJson(data, new TypeToken<List<Tab>>() { }.getType()));
            // Pages are rebuilt from scratch, one per tab, and each is told its category through
            // the cid argument.
            pages.clear();
            for (Tab tab : tabs) {
                Bundle args = new Bundle();
                args.putInt("cid", tab.cid);
                pages.add(GoodsListFragment.newInstance(args));
            }
            // The adapter learns of the new pages first, and then the tab layout is attached to
            // the pager again with them.
            adapter.notifyDataSetChanged();
            host.getTabLayout().setViewPager(host.getViewPager());
        }, () -> host.getErrorReloadLayout().setVisibility(View.VISIBLE));
    }

    /** The tab titles in the grid panel, in page order. */
    public void initGridData() {
        // Titles follow tab order, so grid item i matches page i; the list is empty until refresh
        // has loaded the tabs.
        List<String> titles = new ArrayList<>();
        for (Tab tab : tabs) {
            titles.add(tab.title);
        }
        host.getGridView().setAdapter(new ArrayAdapter<>(host.getActivity(), R.layout.home_grid_item, titles));
    }

    /** The hot words; the assigned one goes into the search bar. */
    public void loadSearchDesc() {
        get("hotWords", data -> {
            List<Goods_Search_Hot_New> words = new Gson().fromJson(data,
                    new TypeToken<List<Goods_Search_Hot_New>>() { }.getType());
            // The shared list is replaced rather than appended to, so repeated loads leave no
            // duplicates.
            HomeSearchData.hotSearchList.clear();
            HomeSearchData.hotSearchList.addAll(words);
            for (Goods_Search_Hot_New word : words) {
                // Each assigned word overwrites the previous one, so with several assigned words
                // the last one wins, both here and in the bar.
                if (word.getAssign() == 1) {
                    searchWord = word;
                    host.getTitleSearchDesc().setText(word.getName());
                }
            }
        }, null);
    }

    public void toSearch() {
        Intent intent = new Intent(host.getActivity(), GoodsSearchProActivity.class);
        // searchWord can be null here if no word was assigned or the words have not loaded yet.
        host.getActivity().startActivity(intent.putExtra("intent_search_data_from", searchWord));
    }

    /** The float image: a tap follows its jump, the close button hides it. */
    public void initFloatView() {
        // Closing hides the whole float view; only a later successful load shows it again.
        host.getFloatCloseLayout().setOnClickListener(v -> host.getDragFloatView().setVisibility(View.GONE));
        get("homeFloat", data -> {
            JsonObject floatData = data.getAsJsonObject();
            JumpBean jump = new Gson().fromJson(floatData.get("jump"), JumpBean.class);
            // Glide is tied to the fragment, so this load follows the fragment's lifecycle.
            Glide.with(host.getFragment()).load(floatData.get("pic").getAsString()).into(host.getFloatImage());
            host.getDragFloatView().setOnClickListener(v -> JumpHandler.jump(host.getActivity(), jump, "float"));
            host.getDragFloatView().setVisibility(View.VISIBLE);
        }, null);
    }

    /** Selects the tab a push names by its url. */
    public void selectTabByUrl(String url) {
        for (int i = 0; i < tabs.size(); i++) {
            // Every tab with a matching url is selected in turn, so the last match wins; with no
            // match the current page stays.
            if (tabs.get(i).url.equals(url)) {
                host.getViewPager().setCurrentItem(i, true);
            }
        }
    }

    /**
     * Positions follow the pager and are valid only below the number of loaded tabs.
     */
    public GoodsListFragment getPageFragment(int position) {
        return pages.get(position);
    }

    /** An API request; the answer's data (or the failure) is handled while the page's view lives. */
    private void get(String path, Consumer<JsonElement> ok, Runnable fail) {
        HttpClientUtils.getData(API + path, data -> {
            // Answers that arrive after the fragment's view is gone are dropped, so no callback
            // touches views that no longer exist.
            if (host.getFragment().getView() != null) {
                ok.accept(data);
            }
        }, e -> {
            // A null fail means failures are ignored, as the hot-word and float loads choose.
            if (fail != null && host.getFragment().getView() != null) {
                fail.run();
            }
        });
    }
}
