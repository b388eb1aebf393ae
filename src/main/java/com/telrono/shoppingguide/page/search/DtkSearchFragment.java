/*
 * Hosts the search page: a fragment that inflates its layout, binds nineteen views and delegates
 * the work to a DtkSearchPresenter built with itself as the IDtkSearchView. The presenter can read
 * the widgets through the getters here, which return null once onDestroyView has unbound them.
 * Data loads lazily in lazyLoad once the page is visible and initListener has marked the view
 * created, and dataLoaded keeps that load to one run. onResume asks the presenter to refresh, and
 * search fills both keyword widgets before passing the keyword to the presenter.
 */
package com.telrono.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telrono.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.telrono.shoppingguide.page.search.presenter.IDtkSearchPresenter;
import com.telrono.shoppingguide.ui.fragment.base.BaseFragment;
import com.telrono.shoppingguide.ui.widget.CleanableEditText;
import com.telrono.shoppingguide.util.input.SoftInputUtil;
import com.xckj.stat.sdk.b.i;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索Fragment
 */
public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IDtkSearchView {

    // Tag
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    // 数据加载
    private boolean dataLoaded = false;

    // 搜索Presenter
    private IDtkSearchPresenter presenter;

    /**
     * Package-private, like the other bound fields, so the generated binder in this package can
     * assign it. It is set in onCreateView and nulled in onDestroyView.
     */
    @Bind(R.id.nq)
    LinearLayout linear_left_back;
    @Bind(R.id.ps)
    LinearLayout linearSearchEditBac;
    @Bind({R.id.cr})
    CleanableEditText edtSearchKeyword;
    @Bind({R.id.pt})
    LinearLayout linearSearchTvBac;
    @Bind({R.id.a1j})
    TextView tvSearchKeyword;
    @Bind(R.id.pk)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind({R.id.rh})
    ListView list_relative_search_word;
    @Bind(R.id.uh)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.n6)
    LinearLayout linearHotList;
    @Bind(R.id.a1i)
    TextView tvSearchHot;
    @Bind(R.id.di)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1g)
    TextView tvSearchCategory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1h)
    TextView tvSearchHistory;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;

    /**
     * The tag travels in the argument Bundle under the key category_tag, so it survives the
     * fragment being re-created by the system, which a constructor argument would not.
     */
    public static DtkSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onPause 是当前activity失去焦点时候调用的方法
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * onResume 是当前activity获得焦点的时候调用的方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // presenter must already exist at this point. If initPresenter has not run before the
        // first resume, this line throws NullPointerException.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            i.d();
        }
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad needs all three conditions. If initListener calls it before the page is
        // visible, it returns without loading and waits for a later call with isVisibleToUser
        // true.
        if (!isVisibleToUser || !isViewCreated || dataLoaded) {
            return;
        }

        // 数据加载
        presenter.initData();
        // dataLoaded is set only after both presenter calls return. If either one throws, a later
        // call tries the load again.
        presenter.initViews();
        dataLoaded = true;
    }

    @Override
    protected void initListener() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The keyword field is null once the views are unbound, so the soft-input call is
                // skipped in that case. The host activity is finished either way.
                if (null != edtSearchKeyword) {
                    SoftInputUtil.handleSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // isViewCreated is set only after the back listener is attached, so lazyLoad treats the
        // view as ready only once that listener is in place.
        isViewCreated = true;

        // 数据加载
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and reaches the widgets through the
        // getters below.
        presenter = new DtkSearchPresenter(this);
    }

    public String getKeyword() {
        // The method returns the trimmed text, so "  shoes " becomes "shoes". Before binding or
        // after unbinding, it returns an empty string instead of failing.
        return null != edtSearchKeyword ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getActivityIntent() {
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class returns, before that view goes back to Android,
        // so every later lifecycle call finds the fields set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public void onStart() {
        super.onStart();
        i.b(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void createRootView(LayoutInflater mInflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would attach it twice.
        rootView = mInflater.inflate(R.layout.bs, container, false);
    }

    /**
     * 搜索
     *
     * @param keyword // 关键字
     */
    public void search(String keyword) {
        // A keyword made only of spaces passes this check, since, unlike getKeyword, nothing here
        // trims it.
        if (null != keyword && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New entity = new Goods_Search_Hot_New();
            // The entity carries the keyword as both name and describe, with act set to 1. It is
            // the only thing the presenter receives.
            entity.setAct(1);
            entity.setName(keyword);
            entity.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // The text was just set to keyword, so keyword.length() is the end of the text and
            // stays in range; this places the cursor after the last character.
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(entity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, and the getters above return null until the
        // view is created and bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
