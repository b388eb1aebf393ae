/*
 * Wires the views of IndexCollectFragment's layout into the fragment's package-private fields and
 * releases them again. bind resolves each view from the source by resource id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. unbind
 * sets each of those fields back to null. ButterKnife looks up this binder for the fragment when
 * onCreateView calls ButterKnife.bind and onDestroyView calls ButterKnife.unbind, so the fields
 * hold views only between those two callbacks. Both methods cover the same 34 fields, so adding or
 * removing a field means editing both.
 */
package com.telrono.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sybezo.shoppingguide.app773026.R;

/**
 * 首页：收藏夹片段
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is scratch space reused for every lookup; only the cast result assigned to the
        // target keeps a reference.
        View view;
        view = (View) finder.findRequiredView(source,
                R.id.xw,
                "field 'tvGoodsListTitle'");
        // castView checks the found view against TextView, so changing the widget type in the
        // layout also means changing the field type and this cast.
        target.tvGoodsListTitle = (TextView) finder.castView(view,
                R.id.xw,
                "field 'tvGoodsListTitle'");

        // The right-hand back area is bound here like any other view, but nothing in the
        // fragment's shown code reads linearRightBack after binding.
        view = (View) finder.findRequiredView(source,
                R.id.nq,
                "field 'linearRightBack'");
        target.linearRightBack = (LinearLayout) finder.castView(view,
                R.id.nq,
                "field 'linearRightBack'");

        // These pairs cover the manage toggle, the invalid-favourites row and the all-favourites
        // row, each with a checkbox layout, checkbox, reminder text, two bracket texts and a
        // count, plus the delete bar. The presenter reaches them through the fragment's
        // CollectView getters.
        view = (View) finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
        target.linear_collect_manage = (LinearLayout) finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
        view = (View) finder.findRequiredView(source, R.id.wp, "field 'tv_collect_manage'");
        target.tv_collect_manage = (TextView) finder.castView(view, R.id.wp, "field 'tv_collect_manage'");
        view = (View) finder.findRequiredView(source, R.id.n_, "field 'linear_invalid_base'");
        target.linear_invalid_base = (LinearLayout) finder.castView(view, R.id.n_, "field 'linear_invalid_base'");
        view = (View) finder.findRequiredView(source, R.id.na, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = (LinearLayout) finder.castView(view, R.id.na, "field 'linear_invalid_cbx'");
        // The two checkboxes are cast to CheckBox so the presenter can read and set their checked
        // state through getCheckboxCollectInvalid and getCheckboxCollectAll.
        view =(View) finder.findRequiredView(source, R.id.ax, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = (CheckBox) finder.castView(view, R.id.ax, "field 'checkbox_collect_invalid'");
        view = (View) finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = (TextView) finder.castView(view, R.id.wo, "field 'tv_collect_invalid_remind'");
        view = (View) finder.findRequiredView(source, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = (TextView) finder.castView(view, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        view = (View) finder.findRequiredView(source, R.id.wn, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = (TextView) finder.castView(view, R.id.wn, "field 'tv_collect_invalid_num'");
        view = (View) finder.findRequiredView(source, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = (TextView) finder.castView(view, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        view = (View) finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
        // linear_all_base is the container of the all-favourites row, paired with
        // linear_invalid_base for the invalid row.
        target.linear_all_base = (LinearLayout) finder.castView(view,
                R.id.l9, "field 'linear_all_base'");
        view = (View) finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
        target.linear_all_cbx = (LinearLayout) finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
        view = (View) finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = (CheckBox) finder.castView(view, R.id.aw, "field 'checkbox_collect_all'");
        view = (View) finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = (TextView) finder.castView(view, R.id.wk, "field 'tv_collect_all_remind'");

        view = (View) finder.findRequiredView(source, R.id.wh, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = (TextView) finder.castView(view,
                R.id.wh, "field 'tv_collect_all_bracket1'");
        view = (View) finder.findRequiredView(source, R.id.wj, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = (TextView) finder.castView(view, R.id.wj, "field 'tv_collect_all_num'");
        view = (View) finder.findRequiredView(source, R.id.wi, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = (TextView) finder.castView(view, R.id.wi, "field 'tv_collect_all_bracket2'");
        view = (View) finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
        target.linear_collect_delete = (LinearLayout) finder.castView(view, R.id.li, "field 'linear_collect_delete'");

        // The list and its pull-to-refresh wrapper come next; both are handed to the presenter
        // through getRecyclerGoodsList and getSwipeToLoadLayout.
        view = (View) finder.findRequiredView(source,
                R.id.ve,
                "field 'recyclerGoodsList'");
        target.recyclerGoodsList = (RecyclerView) finder.castView(view,
                R.id.ve,
                "field 'recyclerGoodsList'");

        view = (View) finder.findRequiredView(source,
                R.id.vb,
                "field 'mSwipeToLoadLayout'");
        // initView registers the fragment as this layout's refresh listener, which only works once
        // this assignment has run.
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view,
                R.id.vb,
                "field 'mSwipeToLoadLayout'");

        // 悬浮按钮部分
        view = (View) finder.findRequiredView(source,
                R.id.sz,
                "field 'relativeFloatBtn'");
        // The floating-button block: a container, a current/total counter and a back-to-top area,
        // bound as separate fields so each can be shown or updated on its own.
        target.relativeFloatBtn = (RelativeLayout) finder.castView(view,
                R.id.sz,
                "field 'relativeFloatBtn'");
        view = (View) finder.findRequiredView(source,
                R.id.m2,
                "field 'linearFloatBtnNum'");
        // linearFloatBtnNum wraps the two counter texts bound next, tvFloatBtnNumCurrent and
        // tvFloatBtnNumTotal.
        target.linearFloatBtnNum = (LinearLayout) finder.castView(view,
                R.id.m2,
                "field 'linearFloatBtnNum'");
        view = (View) finder.findRequiredView(source,
                R.id.xg,
                "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView(view,
                R.id.xg,
                "field 'tvFloatBtnNumCurrent'");
        view = (View) finder.findRequiredView(source,
                R.id.xh,
                "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView(view,
                R.id.xh,
                "field 'tvFloatBtnNumTotal'");
        view = (View) finder.findRequiredView(source,
                R.id.m3,
                "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView(view,
                R.id.m3,
                "field 'linearFloatBtnToTop'");

        // The error state has an image, a message, a reload button and their container; the
        // fragment exposes the button and the container through getters.
        view = (View) finder.findRequiredView(source,
                R.id.eh,
                "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view,
                R.id.eh,
                "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source,
                R.id.x_,
                "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view,
                R.id.x_,
                "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source,
                R.id.ah,
                "field 'btnErrorReload'");
        // btnErrorReload is cast to Button, so the view with this id must be a Button or a
        // subclass of it.
        target.btnErrorReload = (Button) finder.castView(view,
                R.id.ah,
                "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source,
                R.id.ly,
                "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view,
                R.id.ly,
                "field 'linearErrorReload'");

        // 加载动画
        view = (View) finder.findRequiredView(source,
                R.id.nt,
                "field 'linearLoading'");
        // The loading block is a container plus a message text; the presenter gets both through
        // getLinearLoading and getTvLoadingMessage.
        target.linearLoading = (LinearLayout) finder.castView(view,
                R.id.nt,
                "field 'linearLoading'");
        view = (View) finder.findRequiredView(source,
                R.id.br,
                "field 'tvLoadingMessage'");
        target.tvLoadingMessage = (TextView) finder.castView(view,
                R.id.br,
                "field 'tvLoadingMessage'");

        view = (View) finder.findRequiredView(source,
                R.id.o1,
                "field 'linear_not_login'");
        // Container for the not-logged-in state, exposed through getLinearNotLogin.
        target.linear_not_login = (LinearLayout) finder.castView(view,
                R.id.o1,
                "field 'linear_not_login'");

        view = (View) finder.findRequiredView(source,
                R.id.am,
                "field 'btn_to_login'");
        // Despite its name, btn_to_login is cast to TextView, not Button, so any TextView with
        // this id satisfies the cast, a Button included since Button extends TextView.
        target.btn_to_login = (TextView) finder.castView(view,
                R.id.am,
                "field 'btn_to_login'");
    }

    /**
     * Clears every field bind set, which drops the fragment's references to the destroyed view
     * tree; the fields are null again until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;

        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;

        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

        target.linearLoading = null;     // 加载动画
        target.tvLoadingMessage = null;  // 加载动画-提示文本

        target.linear_not_login = null;   // 未登录状态布局
        target.btn_to_login = null;    // 去登陆按钮
    }
}
