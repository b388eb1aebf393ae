/*
 * Connects the fragment's eight annotated view fields to views in an inflated layout and later
 * lets them go. bind looks up each id through the Finder, casts the view to the field's widget
 * type and assigns it; unbind sets the same eight fields back to null, so bind must run before any
 * of those fields is used.
 */
package com.telrono.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sybezo.shoppingguide.app773026.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is absent from the source, findRequiredView fails and the
    // quoted field name says which binding broke; castView reports a view of the wrong widget type
    // the same way.
    view = (View) finder.findRequiredView(source, R.id.qj, "field 'linearSearchKeywordBac'");
    target.linearSearchKeywordBac = (LinearLayout) finder.castView(view, R.id.qj, "field 'linearSearchKeywordBac'");
    view = (View) finder.findRequiredView(source, R.id.a1j, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.a1j, "field 'tvSearch'");
    view = (View) finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
    target.linearLoading = (LinearLayout) finder.castView(view, R.id.nt, "field 'linearLoading'");
    view = (View) finder.findRequiredView(source, R.id.le, "field 'linearCategoryBase'");
    target.linearCategoryBase = (LinearLayout) finder.castView(view, R.id.le, "field 'linearCategoryBase'");
    view = (View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = (View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = (View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = (Button) finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = (View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's null checks on tvSearch and linearErrorReload depend on these fields being
    // null once unbind has run.
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
    target.linearLoading = null;
    target.linearCategoryBase = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
