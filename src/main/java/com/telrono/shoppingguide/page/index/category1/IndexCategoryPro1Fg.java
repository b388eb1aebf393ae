/*
 * Shows a two-level category browser: a vertical tab list of top-level categories beside a
 * vertical pager whose pages hold each category's header, banner and sub-category items.
 * createView inflates the layout, marks the page prepared and calls lazyLoad, which, when
 * isVisibleToUser and isPrepared are both set, refreshes the search hint and starts loadCategories
 * if the pager has no adapter yet. loadCategories fetches the categories off the main thread and
 * turns each top-level entry into one tab and one page at the same index, or shows a reload panel
 * on failure. Tapping the search box opens the search screen with the chosen hot-search entry.
 */
package com.telrono.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telrono.shoppingguide.net.ApiClient;
import com.telrono.shoppingguide.net.ApiParams;
import com.telrono.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.telrono.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.telrono.shoppingguide.page.index.category.util.DimenUtils;
import com.telrono.shoppingguide.page.index.category.util.StringCheck;
import com.telrono.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.telrono.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.telrono.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.telrono.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.telrono.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.telrono.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.telrono.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.telrono.shoppingguide.page.index.home.data.HomeSearchData;
import com.telrono.shoppingguide.page.search.GoodsSearchProActivity;
import com.telrono.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telrono.shoppingguide.util.common.LogUtils;
import com.telrono.shoppingguide.util.system.ScreenUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As the swipe-refresh listener, onRefresh reloads the categories; as a click listener, onClick
 * has no cases and ignores every view.
 */
public class IndexCategoryPro1Fg extends BaseChildFragment
        implements View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener {
    /**
     * These eight fields are filled by IndexCategoryPro1Fg$$ViewBinder and set to null again when
     * onDestroyView unbinds.
     */
    @Bind(R.id.qj)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1j)
    TextView tvSearch;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    /**
     * Every createView overwrites them, so they always point at this page's most recently created
     * view and activity.
     */
    VerticalTabLayout verticalTabLayout;
    /**
     * The adapter on this pager also serves as the marker that a load has begun; lazyLoad only
     * calls loadCategories while it is null.
     */
    VerticalViewPager contentViewPager;
    /**
     * Set by refreshSearchHint, and replaced by intentSearchPage with a fallback entry when it has
     * no usable name.
     */
    Goods_Search_Hot_New hotSearch;
    FragmentActivity activity;
    /**
     * Replaced on every loadCategories call; setLevel2Data writes the fetched pages into whichever
     * adapter is current.
     */
    CategoryLevel2FgAdapter adapter;


    /**
     * Takes no parameters and attaches an empty argument bundle.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新搜索框
     */
    private void refreshSearchHint() {
        // tvSearch is null after onDestroyView has unbound the views, so the hint is only
        // refreshed while the layout exists.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeSearchData.hotSearchList;
            LogUtils.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // Starts from an empty entry and keeps the last match; for a list whose assign values
            // are 0, 1, 1, the third entry wins, and with no match the empty entry stays.
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hot : hotSearchList) {
                if (hot.getAssign() == 1) {
                    hotSearch = hot;
                }
            }
            // When the chosen entry's name is null or empty, the box falls back to the literal
            // text 搜索.
            String nameTitle = hotSearch.getName();
            if (!TextUtils.isEmpty(nameTitle)) {
                tvSearch.setText(nameTitle);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPageStatStart() {
        super.onPageStatStart();
        //百度统计
        StatService.onPageStart(getActivity().getApplicationContext(),
                "超级分类");
        StatAgent.onPageStart(this.getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onPageStatEnd() {
        super.onPageStatEnd();
        // The end event is sent only if a start was recorded; any exception, such as getActivity
        // returning null after detaching, is logged rather than thrown.
        if (pageStatStarted) {
            try {
                //百度统计
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtils.error("IndexFragments" + "-error-->" + e.toString());
            }
        }

    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set: isPrepared only after createView has found the views,
        // isVisibleToUser only while the page is shown.
        if (isVisibleToUser && isPrepared) {
            /// 初始化 refreshSearchHint()
            refreshSearchHint();
            try {
                // loadCategories installs an adapter before its request returns, so a pending or
                // finished load is never repeated here. Retries come only from the reload button
                // or onRefresh().
                if (contentViewPager.getAdapter()==null){
                    loadCategories();
                }

            } catch (Exception e) {
                LogUtils.error("IndexFragments" + "-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab layout and pager are looked up here directly, not through the bound fields.
        rootView = inflater.inflate(R.layout.be, container, false);
        verticalTabLayout = rootView.findViewById(R.id.vi);
        contentViewPager = rootView.findViewById(R.id.a38);
        activity = getActivity();
        // isPrepared must be set before lazyLoad, otherwise its guard fails and a page that is
        // already visible would not load until its visibility changed again.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initListeners() {
        // Tapping anywhere in the search box container opens the search screen.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentSearchPage();
            }
        });
        initTabListeners();
    }

    private void initTabListeners() {
        // The tabs drive the pager here, and the pager's onPageSelected drives the tabs back. This
        // keeps tab index and page index equal.
        verticalTabLayout
                .addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(VerticalTab tab, int position) {
                        //  此回调中打开对应的Fragment
                        contentViewPager.setCurrentItem(position);

                    }

                    @Override
                    public void onTabReselected(VerticalTab tab, int position) {

                    }
                });
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page, including by swipe, moves the tab highlight to the same index.
                verticalTabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * 二级页面搜索框
     */
    private void intentSearchPage() {
        Intent intentSearch = new Intent(activity, GoodsSearchProActivity.class);
        Bundle bundle = new Bundle();
        // Only an entry with a non-empty name is passed on as is.
        if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
            bundle.putSerializable("intent_search_data_from",
                    hotSearch);
        } else {
            /// 传空对象 增加容错行
            hotSearch = new Goods_Search_Hot_New();
            hotSearch.setDescribe("搜索");
            hotSearch.setName("搜索");
            hotSearch.setType(0);
            hotSearch.setAssign(1);
            bundle.putSerializable("intent_search_data_from",
                    hotSearch);
        }

        intentSearch.putExtras(bundle);
        LogUtils.debug("IndexTodayFgPresenter_intentSearchPage" + "-" + "intent--" + "getDescribe" + "->" + hotSearch.getDescribe());
        LogUtils.debug("IndexTodayFgPresenter_intentSearchPage" + "-" + "intent--" + "getName" + "->" + hotSearch.getName());
        // Starts from the activity captured in createView, not from a fresh getActivity call.
        activity.startActivity(intentSearch);
    }

    private void loadCategories() {
        // Shows the loading panel and hides the content with INVISIBLE, which keeps its layout
        // space.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> categoriesAll = new ArrayList<>();
        // An empty adapter is installed before the request is sent, so a second lazyLoad during
        // the request sees a non-null adapter and does not start another load.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoriesAll);
        contentViewPager.setAdapter(adapter);
        // Pages are separated by an 80 dp gap filled with the color eq.
        contentViewPager.setPageMargin(ScreenUtil.dp2px(80));
        contentViewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.eq)));
        // Hides any error panel left from an earlier failure, since a reload from that panel also
        // comes through here.
        linearErrorReload.setVisibility(View.GONE);

        Map<String, Object> categoryMap = new HashMap<>();
        // The request sends r set to home/agg-class and type set to 0, both converted by
        // ApiParams.
        categoryMap.put("r", ApiParams.toParam("home/agg-class"));
        categoryMap.put("type", ApiParams.toParam("0"));

        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // where they change view visibility.
        ApiClient.create("http://api.example/")
                .fetchCategoryPro(ApiParams.toParams(categoryMap, getActivity()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro result) {
                        LogUtils.debug("IndexCategoryProFragment" + "--" + "call" + "---->" + (result != null ? result.getStatus() : null));

                        // A null response takes the same error path as a network failure.
                        if (result != null) {
                            List<ResponseCategoryPro.DataBean> categories = result.getData();
                            List<CategoryLevel1> titles = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2Bases = new ArrayList<>();
                            // Tab i and page i come from the same entry in the same pass, which
                            // keeps tab and page indexes equal for the selection listeners.
                            for (int i = 0; i < categories.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = categories.get(i);
                                CategoryLevel1 categoryLevelOne = new CategoryLevel1();

                                categoryLevelOne.setC_id(dataBean.getCid());
                                categoryLevelOne.setTitle(dataBean.getName());
                                titles.add(categoryLevelOne);

                                String categoryName = dataBean.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                // Items go in as an optional header, then an optional banner, then
                                // one item per sub-class; a named category with no banner and
                                // three sub-classes yields four items.
                                List<CategoryLevel2> categoryLevelTwos = new ArrayList<>();

                                // level 1 header
                                if (!StringCheck.isEmpty(categoryName)) {
                                    // The page's id and name are set only when the category has a
                                    // name; otherwise the page has no header and no id or name.
                                    categoryLevel2Base.setC_id(dataBean.getCid());
                                    categoryLevel2Base.setC_name(categoryName);
                                    CategoryLevel2 categoryLevelTwo = new CategoryLevel2();
                                    categoryLevelTwo.setParentPosition(i);
                                    categoryLevelTwo.setC_id(dataBean.getCid());
                                    // Type 4 marks the header item; it takes the category's own
                                    // jump type and value.
                                    categoryLevelTwo.setItem_type(4);
                                    categoryLevelTwo.setTitle(dataBean.getName());
                                    categoryLevelTwo.setJump_type(dataBean.getJump_type());
                                    categoryLevelTwo.setJump_value(dataBean.getJump_value());
                                    categoryLevelTwos.add(categoryLevelTwo);
                                }

                                // banner

                                String bannerUrl = dataBean.getBanner();

                                if (!StringCheck.isEmpty(bannerUrl)) {
                                    CategoryLevel2 categoryLevelTwo = new CategoryLevel2();
                                    categoryLevelTwo.setParentPosition(i);
                                    categoryLevelTwo.setC_id(dataBean.getCid());
                                    // Type 2 marks the banner item, which shows the banner URL as
                                    // its picture.
                                    categoryLevelTwo.setItem_type(2);
                                    categoryLevelTwo.setTitle(dataBean.getName());
                                    categoryLevelTwo.setPic(bannerUrl);
                                    categoryLevelTwo.setJump_type(dataBean.getJump_type());
                                    categoryLevelTwo.setJump_value(dataBean.getJump_value());
                                    categoryLevelTwos.add(categoryLevelTwo);
                                }

                                // sub categories
                                List<CategoryLevel2> subCategories = new ArrayList<>();
                                // Each sub-class item keeps the parent category's cid and position
                                // but uses its own name, icon and jump settings.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClass : dataBean.getSub_class()) {
                                    CategoryLevel2 categoryLevelTwo = new CategoryLevel2();
                                    categoryLevelTwo.setParentPosition(i);
                                    categoryLevelTwo.setC_id(dataBean.getCid());
                                    categoryLevelTwo.setItem_type(1);
                                    categoryLevelTwo.setTitle(subClass.getName());
                                    categoryLevelTwo.setPic(subClass.getIcon());
                                    categoryLevelTwo.setJump_type(subClass.getJump_type());
                                    categoryLevelTwo.setJump_value(subClass.getJump_value());

                                    categoryLevelTwos.add(categoryLevelTwo);
                                }

                                categoryLevel2Base.setCategoryLevel2(categoryLevelTwos);
                                categoryLevel2Bases.add(categoryLevel2Base);
                            }

                            // Loading is hidden and content shown before tabs and pages are filled
                            // in.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);

                            // Tabs are built first, then the pages are handed to the adapter
                            // created at the start of this load.
                            setupTabs(titles);
                            setLevel2Data(categoryLevel2Bases);
                        } else {
                            showErrorReload();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures switch to the reload panel; the content area
                        // stays hidden.
                        showErrorReload();
                        LogUtils.debug("IndexCategoryProFragment" + "_" + "call" + "---HTTP_ERROR" + "->" + "异常");
                        LogUtils.error("IndexCategoryProFragment" + "_" + "call"
                                + "---HTTP_ERROR" + "->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    private void showErrorReload() {
        // Skipped once the views are unbound, because a request can finish after onDestroyView.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is reattached on each failure; tapping it calls loadCategories, which
            // hides this panel and shows loading again.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });

        }
    }

    /**
     * Returns false only for the back key and true for every other key code.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the eight bound fields to null; later callbacks rely on their null checks.
        ButterKnife.unbind(this);
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull to refresh always starts a new load, replacing the pager's adapter with a fresh
        // empty one.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        // No ids are handled, so every click falls through to default and does nothing.
        switch (v.getId()) {

            default:
                break;
        }
    }

    public void setupTabs(List<CategoryLevel1> list) {
        // Each tab is 45 dp high.
        verticalTabLayout.setTabHeight(DimenUtils.dp2px(45.0F));

        // The tab adapter is built from this page's activity.
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity, list);
        verticalTabLayout.setTabAdapter(tabAdapter);
    }

    public void setLevel2Data(List<CategoryLevel2Base> categoryLevel2Bases) {
        // Does nothing if called before loadCategories has created an adapter.
        if (adapter != null){
            adapter.setData(categoryLevel2Bases);
        }
    }


}
