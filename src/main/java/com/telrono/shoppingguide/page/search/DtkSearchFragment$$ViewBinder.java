/*
 * Fills the view fields of a DtkSearchFragment from an inflated layout and later nulls them again.
 * bind looks up nineteen resource ids in source through the Finder, in a fixed order, and writes
 * each cast result straight into a package-visible field of the target. unbind clears the same
 * nineteen fields, so the fragment stops holding views once its view is gone. DtkSearchFragment
 * reaches both through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.telrono.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The binder is generic over T, so a subclass of DtkSearchFragment can reuse these bindings. The
 * fields it assigns must stay non-private and in this package, or these direct writes stop
 * compiling.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch reference serves every lookup; each pair of lines below overwrites it
        // before using it.
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent from source. A
        // layout missing any of these views therefore stops binding at the first missing one
        // instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'");
        // castView takes its target type from the field, here LinearLayout. A view of another
        // class makes it fail with the same field description rather than a bare
        // ClassCastException.
        target.linear_left_back = finder.castView(view, R.id.nq, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.ps, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = finder.castView(view, R.id.ps, "field 'linearSearchEditBac'");
        // The view with this id must be a CleanableEditText, because the field is declared with
        // that custom type; a plain EditText would fail the cast.
        view = finder.findRequiredView(source, R.id.cr, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.cr, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.pt, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = finder.castView(view, R.id.pt, "field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.a1j, "field 'tvSearchKeyword'");
        view = finder.findRequiredView(source, R.id.pk, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = finder.castView(view, R.id.pk, "field 'linearRightIconSearch'");
        view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
        // The related-word list is bound as a ListView, so the layout must use that class or a
        // subclass of it here.
        view = finder.findRequiredView(source, R.id.rh, "field 'list_relative_search_word'");
        target.list_relative_search_word = finder.castView(view, R.id.rh, "field 'list_relative_search_word'");
        view = finder.findRequiredView(source, R.id.uh, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = finder.castView(view, R.id.uh, "field 'searchHistoryScrollview'");
        view = finder.findRequiredView(source, R.id.n6, "field 'linearHotList'");
        target.linearHotList = finder.castView(view, R.id.n6, "field 'linearHotList'");
        view = finder.findRequiredView(source, R.id.a1i, "field 'tvSearchHot'");
        target.tvSearchHot = finder.castView(view, R.id.a1i, "field 'tvSearchHot'");
        // This is the first of three TagFlowLayout fields. The fragment hands each of them out
        // through a getter.
        view = finder.findRequiredView(source, R.id.di, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = finder.castView(view, R.id.di, "field 'flowlayoutSearchHot'");
        view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
        target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
        view = finder.findRequiredView(source, R.id.a1g, "field 'tvSearchCategory'");
        target.tvSearchCategory = finder.castView(view, R.id.a1g, "field 'tvSearchCategory'");
        view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchCategory'");
        view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
        target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
        view = finder.findRequiredView(source, R.id.a1h, "field 'tvSearchHistory'");
        target.tvSearchHistory = finder.castView(view, R.id.a1h, "field 'tvSearchHistory'");
        view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHistory'");
        view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
        target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
    }

    /**
     * unbind nulls every field that bind set, in the same order. Until bind runs again, each view
     * getter on the fragment returns null, which is why the fragment checks edtSearchKeyword for
     * null before using it.
     */
    @Override
    public void unbind(T target) {
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
