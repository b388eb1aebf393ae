/*
 * Runs a fixed order of hooks for a fragment page: onCreate calls initPresenter, onCreateView
 * calls createView then inflateViews and binds ButterKnife to rootView, and onViewCreated runs
 * initView, initViews, initListeners and onInitData before marking the view ready. Visibility
 * hints call onVisible or onInvisible, which run lazyLoad and bracket the page statistics with
 * pageStatStarted so start and end alternate.
 */
package com.telrono.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The one fragment lifecycle of the app's support-library pages. {@link BaseFragment} and
 * com.dtk.lib_base.mvp.BaseFragment build on it under their own hook names.
 * The host tells a page when it is shown or hidden through setUserVisibleHint; a page is taken
 * as visible until told otherwise.
 */
public abstract class BaseChildFragment extends Fragment {
    /**
     * Set in onAttach by casting the context, so the host must be a FragmentActivity.
     */
    protected FragmentActivity activity;
    /**
     * createView or inflateViews must assign it, since ButterKnife binds to it; setUserVisibleHint
     * reads it and onDestroyView clears it.
     */
    protected View rootView;
    /**
     * Both visibility flags hold the last hint, and true before any hint arrives.
     */
    protected boolean isVisibleToUser = true;
    protected boolean isUserVisible = true;
    protected boolean isPrepared;
    protected boolean isViewCreated;
    protected boolean isViewInitialized;
    protected boolean isResumed;
    /**
     * True between onPageStatStart and onPageStatEnd; keeps a page from starting twice or ending
     * without a start.
     */
    protected boolean pageStatStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
        initListeners();
        onInitData();
        // The flags are set only after the hooks run, so a hook still sees them false.
        isViewCreated = true;
        isViewInitialized = true;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        isUserVisible = visible;
        // A hint before the view exists, or after it is destroyed, only records the flags.
        if (rootView == null) {
            return;
        }
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        isViewCreated = false;
        isViewInitialized = false;
    }

    protected void onVisible() {
        // lazyLoad runs on every visible hint, so a subclass that loads only once needs its own
        // guard.
        lazyLoad();
        if (!pageStatStarted) {
            onPageStatStart();
        }
    }

    protected void onInvisible() {
        if (pageStatStarted) {
            onPageStatEnd();
            pageStatStarted = false;
        }
    }

    protected void onPageStatStart() {
        // Overrides keep the start and end pairing only by calling super, since the flag is set
        // here.
        pageStatStarted = true;
    }

    protected void onPageStatEnd() {
    }

    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    public void initPresenter() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void onInitData() {
    }

    protected void lazyLoad() {
    }

    protected void refreshState() {
    }

    public void onNewIntent(android.content.Intent intent) {
    }
}
