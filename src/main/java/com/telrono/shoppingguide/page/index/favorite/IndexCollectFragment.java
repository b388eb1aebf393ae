/*
 * Shows the user's favourites on a home-page tab and leaves the list logic to a CollectPresenter,
 * which reaches the views through the CollectView getters. initPresenter creates the presenter
 * with this fragment as its view. initView then attaches the refresh listener, sets the title, and
 * calls presenter.init followed by loadData(70002). Each later visible transition once the view is
 * initialized, and each pull-to-refresh, calls loadData(70001). The first such visible call also
 * starts UserLoginActivity if the user is not logged in.
 */
package com.telrono.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.favorite.CollectView;
import com.telrono.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.telrono.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.telrono.shoppingguide.page.personal.login.UserLoginActivity;
import com.telrono.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telrono.shoppingguide.util.common.LogUtils;
import com.telrono.shoppingguide.util.common.LoginUtils;
import com.telrono.shoppingguide.util.stat.page.PageStatUtil;

/**
 * 首页 - 收藏页
 */

public class IndexCollectFragment extends BaseChildFragment
        implements
        View.OnClickListener,
        OnRefreshListener,
        CollectView {

    @Bind(R.id.br)
    TextView tvLoadingMessage;       // 加载动画-提示文本
    @Bind(R.id.nt)
    LinearLayout linearLoading;      // 加载动画
    @Bind(R.id.xw)
    TextView tvGoodsListTitle;       // 商品组.标题
    @Bind(R.id.nq)
    LinearLayout linearRightBack;    // 商品组.右侧返回
    @Bind(R.id.wk)
    TextView tv_collect_all_remind; // 提醒文本
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;   // 括号（
    @Bind(R.id.wj)
    TextView tv_collect_all_num;        // 数量
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;   // 括号）
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;  // 管理按钮
    @Bind(R.id.wp)
    TextView tv_collect_manage;      // 管理按钮的文本
    @Bind(R.id.l9)
    LinearLayout linear_all_base;       // 全部收藏
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;        // 全部收藏复选框布局
    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;      // 复选框
    @Bind(R.id.li)
    LinearLayout linear_collect_delete; // 删除操作栏
    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;  // 商品RecyclerView
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;   // 下拉刷新上拉加载控件
    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;            // 悬浮按钮区域
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;             // 悬浮按钮.数量
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;              // 悬浮按钮.当前
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;                // 悬浮按钮.总数
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;           // 悬浮按钮.返回顶部
    @Bind(R.id.eh)
    ImageView imageErrorReminder;      // 错误提示图片
    @Bind(R.id.x_)
    TextView tvErrorReminder;          // 错误提示文本
    @Bind(R.id.ah)
    Button btnErrorReload;             // 重新加载按钮
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;    // 错误重新加载布局

    /**
     * Like the other get overrides, this returns the field bound by ButterKnife, so it is null
     * before onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Bind(R.id.o1)
    LinearLayout linear_not_login;      // 未登录状态布局
    @Bind(R.id.am)
    TextView btn_to_login;    // 去登陆按钮

    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;   // 失效收藏括号（
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;        // 失效收藏数量
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;   // 失效收藏括号）
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;       // 失效收藏
    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;        // 失效收藏复选框布局
    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;      // 失效收藏复选框
    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind; // 失效提醒文本

    /**
     * Created by initPresenter; initView calls presenter.init() and loadData on it, so it must be
     * set before initView runs.
     */
    private CollectPresenter presenter;

    /**
     * Replaced with a new CompositeSubscription each time createView runs; protected, so
     * subclasses in the same hierarchy can reach it.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Set to the real title in initView; the same string is shown in the header and passed as the
     * page name to PageStatUtil.recordPageView in onVisible.
     */
    private String title = "Title";

    /**
     * Makes checkLogin act at most once per fragment instance; it becomes true on the first check
     * whether or not the user is logged in.
     */
    private boolean loginChecked = false;

    @Override
    protected void initView() {
        // isPrepared is set first, so refreshState at the end of this method sees the view as
        // ready.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        this.title = "我的收藏";
        tvGoodsListTitle.setText(title);

        // 初始化数据
        presenter.init();
        // The initial load uses code 70002, while onVisible and onRefresh both use 70001.
        presenter.loadData(70002);
        refreshState();
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public void initPresenter() {
        this.presenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    /**
     * Stores param1 in the arguments Bundle under key "tag", so the value survives when the system
     * re-creates the fragment.
     */
    public static IndexCollectFragment newInstance(String param1) {
        IndexCollectFragment fragment = new IndexCollectFragment();
        Bundle args = new Bundle();
        args.putString("tag", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android needs a public no-argument constructor to re-create fragments; use newInstance to
     * supply arguments.
     */
    public IndexCollectFragment() {

    }


    @Override
    protected void refreshState() {
        // The block runs only when the fragment is both visible to the user and prepared by
        // initView; an exception inside it is logged, not rethrown.
        if (isUserVisible && isPrepared) {
            try {
                isUserVisible = true;
            } catch (Exception e) {
                LogUtils.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds and returns the root view; binding it before returning fills every
        // @Bind field for code that runs once the view exists.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The base callback always runs, but the reload, the login check and the page-view record
        // wait until the view is initialized, and then happen in that order on each visible
        // transition.
        if (isViewInitialized) {
            this.presenter.loadData(70001);
            LogUtils.debug("IndexPersonalFragment-onVisible->");
            this.checkLogin();
            PageStatUtil.recordPageView(getContext(), this.title);
        }
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消视图绑定
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the inflated
        // view is not added to it here.
        this.rootView = inflater.inflate(R.layout.bf, container, false);
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewInitialized) {
        }
        LogUtils.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewInitialized) {
            LogUtils.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this on a pull-down because initView registered the fragment as
        // its listener; it reloads with the same code as onVisible.
        this.presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        // Returns whatever getActivity gives, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    // 首次可见时，未登录则打开登录页
    private void checkLogin() {
        // Both branches set loginChecked. For example, a logged-out user gets UserLoginActivity on
        // the first visible call, and no later call prompts again even if the user stays logged
        // out.
        if (!this.loginChecked) {
            if (!LoginUtils.isLoggedIn(this.getContext())) {
                Intent intent = new Intent(this.getActivity(), UserLoginActivity.class);
                // startActivity is called on getActivity(), so the fragment must be attached when
                // onVisible reaches this point.
                this.getActivity().startActivity(intent);
                this.loginChecked = true;
            } else {
                this.loginChecked = true;
            }
        }
    }
}
