/*
 * Drives the home screen. inflateViews stores the pager, drop-down grid panel, mask and header
 * views in static fields, and ButterKnife fills the annotated title, tab, error and float views.
 * initViews then wires the clicks and asks HomePresenter to build the tabs, load content, set up
 * the float view and load the search hint. The grid panel is a two-state toggle tracked in
 * panelState. togglePanel animates the arrow, grid and mask, and is reached from the deploy
 * button, mask taps, the back key, grid picks, search, footprint and push intents. Static members
 * let other classes refresh content or close the panel without an instance.
 */
package com.telrono.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.aapush.bean.IntentDataBean;
import com.telrono.shoppingguide.common.tracker.PageEventTracker;
import com.telrono.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.telrono.shoppingguide.page.index.home.presenter.HomePresenter;
import com.telrono.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telrono.shoppingguide.ui.widget.DragFloatView;
import com.telrono.shoppingguide.ui.widget.HackyViewPager;
import com.telrono.shoppingguide.ui.widget.MyGridView;
import com.telrono.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.telrono.shoppingguide.util.common.DensityUtils;
import com.telrono.shoppingguide.util.common.LogUtils;
import com.telrono.shoppingguide.util.stat.page.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

//首页控制层
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, HomeFragmentHost {

    /**
     * These views are static and filled by inflateViews, so the static togglePanel, handleBackKey
     * and getters can reach them. They stay null until the first inflateViews, and afterwards hold
     * the views of the most recently inflated instance.
     */
    private static LinearLayout linearGridPanel, //内容宫格面板布局
            linearMaskLayer, //遮罩布局
            linearPanelContent, //面板内容布局
            linearSortBar; //排序进入栏布局
    private static View viewIndicator, //选中指示器
                        viewMaskClose; //遮罩关闭视图
    private static TextView textHeaderLeft,
            textHeaderRight,
            textMaskHint; //遮罩提示文字
    private static ImageView imageArrow; //指示箭头
    private static MyGridView gridView;
    /**
     * A public flag that onDestroyView resets to false; nothing else in this class sets it.
     */
    public static boolean isNewsShown = false;
    public static HackyViewPager viewPager; //内容View Pager
    private static Animation animArrow, animGrid, animMask;
    /**
     * Holds 0 while the grid panel is closed and 1 while it is open; togglePanel switches it, and
     * the deploy click reads it to decide which way to toggle.
     */
    private static int panelState;
    /**
     * Static so that refreshContent can reach it; it holds the presenter created by the most
     * recent initPresenter call, with that fragment as host.
     */
    private static HomePresenter presenter;
    /**
     * Notified by onVisible and onInvisible only when non-null.
     */
    private OnPanelVisibilityListener visibilityListener;
    private CustomTabLayout tabLayout;
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac;//首页搜索布局
    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;//搜索描述文字
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot;//首页足迹布局
    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;//展开/收起面板布局
    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.qb)
    LinearLayout linearTab;
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;//linear tab选品
    @Bind(R.id.a24)
    TextView tv_tab_pick;//tv 选品
    @Bind(R.id.eh)
    ImageView imageErrorReminder;//错误页提示图片
    @Bind(R.id.x_)
    TextView tvErrorReminder; //错误页提示文字
    @Bind(R.id.ah)
    Button btnErrorReload; //错误页重新加载按钮
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;//错误页重新加载布局
    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;//拖动控件布局
    @Bind(R.id.m4)
    LinearLayout linearFloatClose; //浮动控件关闭布局
    @Bind(R.id.ei)
    ImageView imageFloatContent; //浮动控件内容图片
    @Bind(R.id.a3e)
    View viewCutLineIndicator;  //分割指示线

    /**
     * Returns the static indicator view, which is null until inflateViews has run.
     */
    public static View getViewIndicator() {

        return viewIndicator;
    }

    public static RelativeLayout getRelativeDropPanel() {

        return relativeDropPanel;
    }

    private static RelativeLayout relativeDropPanel; //首页抽屉布局

    public static LinearLayout getLinearSortBar() {

        return linearSortBar;
    }

    public static TextView getTextHeaderLeft() {

        return textHeaderLeft;
    }

    public static TextView getTextHeaderRight() {

        return textHeaderRight;
    }

    public static LinearLayout getLinearGridPanel() {

        return linearGridPanel;
    }

    /**
     * 刷新首页内容
     */
    public static void refreshContent() {

        // Relies on initPresenter having run on some instance; it refreshes whichever presenter
        // was created last.
        presenter.refresh();

    }

    /**
     * 选择ViewPager子页面
     */
    private void selectPage(int page) {

        // togglePanel(false) does nothing when the mask is already hidden, so a tab pick with the
        // panel closed just switches pages.
        togglePanel(false);

        // 跳转具体界面
        viewPager.setCurrentItem(page, true);

    }

    /**
     * 点击返回键关闭面板
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {

        // Returns true for every case except Back with the mask hidden. Back with the mask showing
        // closes the panel and still returns true, Back with the mask hidden returns false, and
        // any other key code returns true without acting.
        boolean isVisible = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMaskLayer.isShown()) {
                togglePanel(false);
            } else {
                isVisible = false;
            }
        }

        return isVisible;
    }

    /**
     * 为宫格的item 设置事件
     */
    private void bindGridItemClick() {

        // initGridData runs on each opening before the item listener is set again, because the
        // deploy click calls this method every time the panel opens.
        presenter.initGridData();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
                // The grid position is used directly as the pager index, so grid items must be in
                // the same order as the pager pages; for example, tapping the third cell (pos 2)
                // shows page 2.
                selectPage(pos);
                relativeDropPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开搜索界面
     */
    private void openSearch() {
        // The stats event is logged before the panel closes and the presenter opens search.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePanel(false);
        presenter.toSearch();
    }

    /**
     * 打开足迹界面
     */
    private void openFootprint() {
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        togglePanel(false);
        // The panel is closed before leaving, then the footprint screen is started through the
        // host activity.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    public static IndexHomeFragment newInstance(String tag) {
        // Stores the tag under the "tag" argument key, which the framework keeps across fragment
        // re-creation.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 开关面板
    private static void togglePanel(boolean isShow) {

        // Opening plays a4 on the arrow, shows the mask, plays a1 on the grid and shows the hint,
        // then sets the state to open and hides the drop panel.
        if (isShow) {

            // reset() needs a non-null animArrow; the deploy click assigns one just before calling
            // togglePanel(true), and a close only reaches this point after such an opening.
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(imageArrow.getContext(), R.anim.a4);
            imageArrow.startAnimation(animArrow);

            linearMaskLayer.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(imageArrow.getContext(), R.anim.a1);
            gridView.startAnimation(animGrid);
            textMaskHint.setVisibility(View.VISIBLE);

            panelState = 1;

            relativeDropPanel.setVisibility(View.GONE);

        } else {

            // Closing only acts when the mask is showing, so repeated close calls from selectPage,
            // search, footprint or the back key do nothing on a closed panel.
            if (linearMaskLayer.isShown()) {

                animArrow.reset();
                animArrow = AnimationUtils.loadAnimation(imageArrow.getContext(), R.anim.a6);
                imageArrow.startAnimation(animArrow);

                animGrid = AnimationUtils.loadAnimation(imageArrow.getContext(), R.anim.a0);
                gridView.startAnimation(animGrid);
                animMask = AnimationUtils.loadAnimation(imageArrow.getContext(), R.anim.y);

                // The mask stays visible until the grid's closing animation ends; it is then
                // hidden and viewMaskClose is made clickable again, while the hint disappears as
                // the animation starts.
                animGrid.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                        textMaskHint.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMaskClose.setClickable(true);
                        linearMaskLayer.setVisibility(View.GONE);
                    }
                });

                // panelState returns to 0 as soon as the closing animation starts, not when it
                // ends.
                panelState = 0;

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {

        // Stored in the static field, so this instance's presenter becomes the one refreshContent
        // uses.
        presenter = new HomePresenter(this);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page timing under the class's simple name plus the 首页 suffix; onInvisible ends
        // it.
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatUtil.trackPage(getContext(), "首页");
        LogUtils.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onPanelVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onPanelVisibilityChanged(false);
        }
        // StatAgent.onPageEnd is only sent while isResumed holds, whereas the listener above is
        // told regardless.
        if (isResumed) {
            StatAgent.onPageEnd();
            LogUtils.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {

        return gridView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the view the base class returns; until this runs those
        // fields are null.
        ButterKnife.bind(this, view);
        LogUtils.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTitleSearchDesc() {

        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.debug("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        // Only an intent that carries both an INTENT_FROM_TYPE string and an intentBean extra is
        // acted on; any other intent is ignored.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtils.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentDataBean != null) {
            // Type 6 closes the panel and lets the presenter pick a tab from the URL. Type 13
            // jumps to page 0 without animation and hands the intent to that page's fragment.
            // Other types do nothing.
            int type = intentDataBean.getType();
            if (type == 6) {
                String tabUrl = intentDataBean.getUrl();
                togglePanel(false);
                presenter.selectTabByUrl(tabUrl);
            } else if (type == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).handleNewIntent(intent);
            }
        }
    }

    @Override
    public ImageView getFloatImage() {

        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {

        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {

        return viewCutLineIndicator;
    }

    @Override
    protected void initViews() {
        // Inflates the tab bar layout into the tab frame with attachToRoot false, adds it by hand,
        // then finds the CustomTabLayout inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false));
        tabLayout = tab.findViewById(R.id.bt);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // 28 dp converted to pixels and negated, then passed as the tab layout's scroll offset.
        int scrollOffset = -(DensityUtils.dip2px(28.0));
        tabLayout.setScrollOffset(scrollOffset);
        // The presenter calls come after tabLayout is assigned, since getTabLayout returns that
        // field. This method also reads @Bind fields such as tab and linearTitleSearchBac, so
        // ButterKnife.bind must already have run.
        presenter.initTabs();
        presenter.refresh();
        presenter.initFloatView();
        presenter.loadSearchDesc();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // The panel starts closed whenever the views are set up, since panelState is static and
        // may still hold a value left by an earlier instance.
        panelState = 0;
        viewMaskClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                togglePanel(false);
            }
        });
        linearMaskLayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                togglePanel(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Assigning animArrow here guarantees it is non-null before togglePanel calls
                // reset() on it.
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animArrow);

                if (panelState == 0) {

                    bindGridItemClick();

                    togglePanel(true);

                } else if (panelState == 1) {
                    togglePanel(false);
                    viewPager.setFocusable(false);
                }

            }
        });

        // setOnPageChangeListener replaces any previous listener rather than adding one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // The pick tab uses colour bl when the position is 0 and aj otherwise; page 0 is the
                // page the pick tab selects.
                if (position == 0) {

                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bl));

                } else {

                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));

                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then closes the panel and shows page 0.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are looked up by hand into static fields; the @Bind fields are filled by
        // ButterKnife in onCreateView(...).
        rootView = inflater.inflate(R.layout.bj, container, false);
        viewPager = rootView.findViewById(R.id.a3u);
        linearMaskLayer = rootView.findViewById(R.id.kx);
        imageArrow = rootView.findViewById(R.id.ge);
        gridView = rootView.findViewById(R.id.dy);
        textMaskHint = rootView.findViewById(R.id.a2a);
        viewMaskClose = rootView.findViewById(R.id.a3m);

        textHeaderLeft = rootView.findViewById(R.id.xg);
        textHeaderRight = rootView.findViewById(R.id.xh);
        linearSortBar = rootView.findViewById(R.id.m2);
        linearGridPanel = rootView.findViewById(R.id.m3);
        relativeDropPanel = rootView.findViewById(R.id.sz);
        linearPanelContent = rootView.findViewById(R.id.qk);
        viewIndicator = rootView.findViewById(R.id.a3d);
    }

    @Override
    public Fragment getFragment() {

        return this;
    }

    @Override
    public HackyViewPager getViewPager() {

        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the sixteen @Bind fields; the static views set in inflateViews keep
        // their values.
        ButterKnife.unbind(this);
        PageEventTracker.record("-1");
        isNewsShown = false;
        LogUtils.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }


    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {

        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Only the search and footprint layouts register this fragment as their click listener, so
        // no other id reaches this switch from initViews.
        switch (v.getId()) {
            case R.id.qj://首页搜索布局
                openSearch();
                break;
            case R.id.qg://首页足迹布局
                openFootprint();
                break;
        }
    }

    //监听回调接口：页面可见状态改变监听
    public interface OnPanelVisibilityListener {

        /**
         * Receives true from onVisible and false from onInvisible, so it follows this fragment's
         * visibility rather than the grid panel's.
         */
        void onPanelVisibilityChanged(boolean isOpen);

    }


}
