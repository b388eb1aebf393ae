/*
 * Shows one brand category page: a background image from pageUrl, a pull-to-refresh list and a
 * loading overlay, with data work done by BrandCategoryPresenter. newInstance packs the page
 * parameters into arguments, and initView unpacks them, loads the background and calls lazyLoad.
 * lazyLoad starts the first load only when the page is both visible and prepared and the list has
 * no adapter yet. The first load, pull-to-refresh and retry all call presenter.loadData, with the
 * codes 70004, 70001 and 70002 respectively. showLoading lays a skeleton over the status view, and
 * the other state methods hide that skeleton before switching the overlay.
 */
package com.telrono.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.brand.presenter.BrandCategoryContract;
import com.telrono.shoppingguide.page.brand.presenter.BrandCategoryPresenter;
import com.telrono.shoppingguide.util.stat.page.source.SourceStatUtil;
import com.telrono.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * 品牌列表展示页面 - 子页面
 */
public class BrandCategoryListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandCategoryView {

    //页面参数
    private int categoryId;
    private String categoryName;
    private String strParam1;   // 自定义参数
    private String strParam2;
    private int pageIndex;
    private String pageUrl;
    private String fromStat;//来源统计
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    //下拉刷新
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    private BrandCategoryContract presenter;

    // 页码
    private int page = 0;
    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    /**
     * The strings are stored with putSerializable but read back with getString; this works because
     * String is Serializable. pageUrl is the background image address.
     */
    public static BrandCategoryListFragment newInstance(int category_id, String fragment_title,
                                                        String strParam1, String strParam2, int pageIndex, String pageUrl, String fromStat) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", category_id);
        bundle.putString("page_name", fragment_title);
        bundle.putSerializable("PAGE_STR_PARAM1", strParam1);
        bundle.putSerializable("PAGE_STR_PARAM2", strParam2);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", fromStat);
        bundle.putString("page_url", pageUrl);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        setRetryListener();
        //获取分类信息
        categoryId = getArguments().getInt("page_id", -1);
        categoryName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        strParam1 = getArguments().getString("PAGE_STR_PARAM1");
        strParam2 = getArguments().getString("PAGE_STR_PARAM2");
        // The source tag gets the page position counted from one: pageIndex 0 yields "1", and the
        // default of 1 yields "2".
        fromStat = SourceStatUtil.build(false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");
        this.pageUrl = getArguments().getString("page_url");
        // The placeholder drawable shows until the pageUrl image has loaded.
        Glide.with(getActivity())
                .load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);

        // Marking the page prepared before calling lazyLoad lets an already visible page load now.
        // A page that is not yet visible is skipped here and loads only from a later lazyLoad
        // call.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Re-reads the basic arguments when categoryName is still null once the view exists, for
        // example when page_name was absent.
        if (isViewCreated && categoryName == null) {
            // 获取分类信息
            categoryId = getArguments().getInt("page_id", -1);
            categoryName = getArguments().getString("page_name");
            strParam1 = getArguments().getString("PAGE_STR_PARAM1");
            strParam2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {//如果本fragment和fragment加载状态都为true，则可以加载数据
            try {
                // Loading happens only while the list has no adapter, so once an adapter is
                // attached, becoming visible again does not reload. presenter.init() therefore
                // runs only before that first load.
                if (recyclerList.getAdapter() == null) {
                    if (mActivity != null) {
                        presenter.init();
                        presenter.loadData(70004);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryPresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        /*刷新事件*/
        presenter.loadData(70001);
    }

    /**
     * mActivity comes from the base fragment and is null while the fragment is detached; lazyLoad
     * checks for that before loading.
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public String getStrParam1() {
        return strParam1;
    }

    @Override
    public String getStrParam2() {
        return strParam2;
    }

    @Override
    public String getFromStat() {
        return fromStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBackRecyclerView() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void showLoading(String msg) {
        // Each call binds a new skeleton over loadStatusView, so hideLoading first removes any
        // previous one. The msg argument is not displayed. The skeleton shimmers with a 1000 ms
        // duration at a 30 degree angle.
        hideLoading();
        // 显示骨架屏
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.dismiss();
        }
        // After hide(), the old skeleton stays in the field until the next showLoading call
        // replaces it.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        // Hiding first removes the skeleton so it does not cover the error state.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showContent() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    /**
     * 错误时点击重试事件
     */
    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // This listener is installed before the first load in initView, so an error from that
            // load can already be retried.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重新加载
                    presenter.loadData(70002);
                }
            });
        }
    }
}
