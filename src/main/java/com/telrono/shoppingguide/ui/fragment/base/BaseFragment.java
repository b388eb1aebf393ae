/*
 * Maps BaseChildFragment's createView and initListeners onto createRootView and initListener, and
 * tracks whether the page is started.
 */
package com.telrono.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The search page's names for the hooks of {@link BaseChildFragment}. */
public abstract class BaseFragment extends BaseChildFragment {
    /**
     * True from onStart until onStop.
     */
    protected boolean isPageStarted;

    /**
     * Must set rootView, since the base binds ButterKnife to it right after.
     */
    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRootView(inflater, container, savedInstanceState);
    }

    /**
     * Runs during onViewCreated, after initView and initViews.
     */
    protected void initListener() {
    }

    @Override
    protected void initListeners() {
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        isPageStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isPageStarted = false;
    }
}
