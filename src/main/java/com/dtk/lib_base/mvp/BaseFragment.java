package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telrono.shoppingguide.ui.fragment.base.BaseChildFragment;

/** The MVP pages' names on the shared fragment lifecycle of {@link BaseChildFragment}. */
public abstract class BaseFragment extends BaseChildFragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = activity;
    }

    public abstract void handleIntent(Intent intent);
}
