package com.telrono.shoppingguide.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the support-library pages: sets the layout, binds ButterKnife and runs the hooks in the
 * order initPresenter, onBeforeInitView, initView, onAfterInitView.
 */
public abstract class BaseFgActivity extends FragmentActivity implements View.OnClickListener {
    /** The app's context, for the helpers that are called without one (ClipboardUtil, CustomToast). */
    public static Context appContext;
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        intent = getIntent();
        initPresenter();
        onBeforeInitView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView(savedInstanceState);
        onAfterInitView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void onBeforeInitView();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void onAfterInitView();
}
