/*
 * Declares the view accessors that the home presenter reads from its host screen. These cover the
 * search hint text, the channel grid, the draggable float view with its image and close layout,
 * the tab layout, the view pager, the error reload layout, the cut line, and the host activity and
 * fragment. IndexHomeFragment implements it and passes itself to HomePresenter.
 */
package com.telrono.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrono.shoppingguide.ui.widget.DragFloatView;
import com.telrono.shoppingguide.ui.widget.HackyViewPager;
import com.telrono.shoppingguide.ui.widget.MyGridView;
import com.telrono.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页界面接口，供 presenter 获取界面控件
 */
public interface HomeFragmentHost {

    /**
     * 获取 GridView 控件
     */
    MyGridView getGridView();

    /**
     * 获取默认搜索描述文字
     */
    TextView getTitleSearchDesc();

    /**
     * 获取拖动控件的图片
     */
    ImageView getFloatImage();

    /**
     * 获取拖动控件
     */
    DragFloatView getDragFloatView();


    /**
     * 获取分割线指示器
     */
    View getCutLineIndicator();


    /**
     * 获取宿主activity
     */
    Activity getActivity();

    /**
     * 获取宿主fragment
     */
    Fragment getFragment();


    /**
     * 获取 ViewPager
     */
    HackyViewPager getViewPager();


    /**
     * Returns the custom tab layout; IndexHomeFragment assigns it in initViews, so it is null
     * before then.
     */
    CustomTabLayout getTabLayout();

    /**
     * 获取错误重新连接布局
     */
    LinearLayout getErrorReloadLayout();

    /**
     * 获取浮动控件关闭布局
     */
    LinearLayout getFloatCloseLayout();



}
