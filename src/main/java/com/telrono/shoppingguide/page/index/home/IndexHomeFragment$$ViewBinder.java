/*
 * Copies views from a source into IndexHomeFragment's annotated fields. bind looks up each
 * required view by resource id and casts it to the field's type, and unbind nulls the same sixteen
 * fields. Each id here matches the @Bind annotation on the field it fills. The target must be an
 * IndexHomeFragment or a subclass so that those package-private fields are reachable from this
 * class in the same package.
 */
package com.telrono.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.ui.widget.DragFloatView;

/**
 * 首页View 注入类
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused: each lookup result is held there only until castView
        // narrows it into the target field.
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, so every view listed here must exist in the fragment's layout.
        view = (View) finder.findRequiredView(source, R.id.qj, "field 'linearTitleSearchBac'");
        // castView checks the found view against the field's declared type and reports the same
        // description on a mismatch.
        target.linearTitleSearchBac = (LinearLayout) finder.castView(view, R.id.qj, "field 'linearTitleSearchBac'");
        view = (View) finder.findRequiredView(source, R.id.a1j, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = (TextView) finder.castView(view, R.id.a1j, "field 'tvTitleSearchDesc'");

        view = (View) finder.findRequiredView(source, R.id.qg, "field 'linearTitleFoot'");
        target.linearTitleFoot = (LinearLayout) finder.castView(view, R.id.qg, "field 'linearTitleFoot'");
        view = (View) finder.findRequiredView(source, R.id.qs, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = (LinearLayout) finder.castView(view, R.id.qs, "field 'linearTodayDeploy'");

        // Tab container, the tab row, and the pick tab with its label.
        view = (View) finder.findRequiredView(source, R.id.vf, "field 'tab'");
        target.tab = (FrameLayout) finder.castView(view, R.id.vf, "field 'tab'");
        view = (View) finder.findRequiredView(source, R.id.qb, "field 'linearTab'");
        target.linearTab = (LinearLayout) finder.castView(view, R.id.qb, "field 'linearTab'");
        view = (View) finder.findRequiredView(source, R.id.qc, "field 'linear_tab_pick'");
        target.linear_tab_pick = (LinearLayout) finder.castView(view, R.id.qc, "field 'linear_tab_pick'");
        view = (View) finder.findRequiredView(source, R.id.a24, "field 'tv_tab_pick'");
        target.tv_tab_pick = (TextView) finder.castView(view, R.id.a24, "field 'tv_tab_pick'");



        // Error page views: the reminder image, the reminder text, the reload button and the
        // reload layout that the host exposes through getErrorReloadLayout.
        view = (View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");



        // Draggable float view, its close layout and its content image, which the host hands to
        // the presenter through getDragFloatView, getFloatCloseLayout and getFloatImage.
        view = (View) finder.findRequiredView(source, R.id.c_, "field 'dragFloatViewBase'");
        target.dragFloatViewBase = (DragFloatView) finder.castView(view, R.id.c_, "field 'dragFloatViewBase'");
        view = (View) finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'");
        target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.m4, "field 'linearFloatClose'");
        view = (View) finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'");
        target.imageFloatContent = (ImageView) finder.castView(view, R.id.ei, "field 'imageFloatContent'");



        // The cut line field is typed View, so no cast is needed and the found view is stored
        // directly.
        target.viewCutLineIndicator = (View) finder.findRequiredView(source, R.id.a3e, "field 'viewCutLineIndicator'");
    }

    /**
     * Nulls every bound field so the fragment holds no reference to the destroyed view tree.
     * IndexHomeFragment reaches this through ButterKnife.unbind in onDestroyView(). Keep this list in step
     * with bind.
     */
    @Override
    public void unbind(T target) {
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
