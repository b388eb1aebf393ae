/*
 * Declares what BrandActivityPresenter needs from the brand page: the host activity for its intent
 * and fragment manager, the title, top picture, tab strip and pager it fills, and a way to close
 * the page.
 */
package com.telrono.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_base.mvp.BaseView;
import com.telrono.shoppingguide.base.BaseFgActivity;
import com.telrono.shoppingguide.ui.widget.HackyViewPager;
import com.telrono.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/** The brand page as its presenter sees it. */
public interface BrandActivityView extends BaseView {
    void closeActivity();

    BaseFgActivity getBaseActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();
}
