/*
 * Drives the search page: initData sets the empty-box hint and loads hot words and categories into
 * tag blocks, initViews wires the box, icon, suggestion list, tags and clear-history row, and
 * refresh redraws the history tags from SearchHistoryDb. Words the user picks go back through the
 * view's search, and search(entity) hides the suggestions and keyboard, saves the word, redraws
 * history and opens the goods list. Network answers pass through load and show, and suggestFor is
 * the one state shared between typing and late suggestion answers.
 */
package com.telrono.shoppingguide.page.search.presenter;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telrono.shoppingguide.model.db.SearchHistoryDb;
import com.telrono.shoppingguide.page.goods.GoodsListActivity;
import com.telrono.shoppingguide.page.search.IDtkSearchView;
import com.telrono.shoppingguide.util.input.SoftInputUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import f1.HttpClientUtils;

public class DtkSearchPresenter implements IDtkSearchPresenter {
    private static final String API = "https://api.shopguide.example/app/api/";

    private final IDtkSearchView view;
    /** The word searched when the box is empty. */
    private Goods_Search_Hot_New hint;
    /** The text whose suggestions are wanted; answers for other text are dropped. */
    private String suggestFor;

    /**
     * Receives a loaded word list through show; after a failed request the list is empty.
     */
    private interface Words {
        void show(List<String> words);
    }

    public DtkSearchPresenter(IDtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // The extra may be absent, in which case hint stays null and an empty box searches the
        // empty text.
        hint = (Goods_Search_Hot_New) view.getActivityIntent().getSerializableExtra("intent_search_data_from");
        if (hint != null) {
            view.getEdtSearchKeyword().setHint(hint.getName());
        }
        load("hotWords", words -> showTags(view.getFlowlayoutSearchHot(), view.getLinearHotList(), words));
        load("searchCategories", words -> showTags(view.getFlowlayoutSearchCategory(), view.getLinearCategoryList(), words));
    }

    @Override
    public void initViews() {
        view.getLinearRightIconSearch().setOnClickListener(v -> searchTyped());
        // Any editor action, not only a search key, searches the typed text; returning true
        // consumes it.
        view.getEdtSearchKeyword().setOnEditorActionListener((v, actionId, event) -> {
            searchTyped();
            return true;
        });
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                suggest(s.toString().trim());
            }
        });
        // The suggestion adapter holds plain strings, so the tapped item is the word to search.
        view.getListRelativeSearchWord().setOnItemClickListener(
                (parent, item, position, id) -> view.search((String) parent.getItemAtPosition(position)));
        view.getLinearClearHistory().setOnClickListener(v -> {
            SearchHistoryDb.clear(view.getHostActivity());
            // Redrawing after clearing lets showTags hide the history block when the list comes
            // back empty.
            refresh();
        });
        for (TagFlowLayout flow : new TagFlowLayout[]{view.getFlowlayoutSearchHot(),
                view.getFlowlayoutSearchCategory(), view.getFlowlayoutSearchHistory()}) {
            // Each listener reads its own flow's current adapter, so it picks up words set later
            // by showTags; true marks the tap handled.
            flow.setOnTagClickListener((tag, position, parent) -> {
                view.search((String) flow.getAdapter().getItem(position));
                return true;
            });
        }
    }

    @Override
    public void refresh() {
        showTags(view.getFlowlayoutSearchHistory(), view.getLinearHistoryList(),
                SearchHistoryDb.list(view.getHostActivity()));
    }

    @Override
    public void search(Goods_Search_Hot_New entity) {
        // Clearing suggestFor makes any suggestion answer still on its way fail the match in
        // suggest and be dropped, so the list stays hidden once the search starts.
        suggestFor = null;
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);
        SoftInputUtil.handleSoftInput(view.getEdtSearchKeyword(), 0);
        SearchHistoryDb.save(view.getHostActivity(), entity);
        refresh();
        GoodsListActivity.start(view.getHostActivity(), entity.getName());
    }

    private void searchTyped() {
        String keyword = view.getKeyword();
        // With hint "shoes", an empty box searches "shoes"; a typed "bag" searches "bag" whatever
        // the hint.
        view.search(keyword.isEmpty() && hint != null ? hint.getName() : keyword);
    }

    private void suggest(String text) {
        // Set before any request so answers can be matched: typing "sh" then "sho" leaves
        // suggestFor at "sho", and the answer for "sh" is ignored when it arrives.
        suggestFor = text;
        // Empty text hides the list at once and sends no request; suggestFor is still updated, so
        // pending answers are dropped.
        if (text.isEmpty()) {
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            return;
        }
        load("searchSuggest?keyword=" + Uri.encode(text), words -> {
            if (text.equals(suggestFor)) {
                view.getListRelativeSearchWord().setAdapter(
                        new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, words));
                view.getLayoutSearchWordRelative().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** A block with no words hides. */
    private void showTags(TagFlowLayout flow, View block, List<String> words) {
        block.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
    }

    /** Asks the API for a list of words (strings, or objects with a name); a failure gives none. */
    private void load(String path, Words words) {
        // For an answer ["a", {"name": "b"}] the list is [a, b]: objects give their name field,
        // other elements their string value.
        HttpClientUtils.getData(API + path, data -> {
            List<String> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                list.add(e.isJsonObject() ? e.getAsJsonObject().get("name").getAsString() : e.getAsString());
            }
            show(words, list);
        }, e -> show(words, Collections.emptyList()));
    }

    private void show(Words words, List<String> list) {
        // The page may be gone by the time the answer comes.
        if (view.getEdtSearchKeyword() != null) {
            words.show(list);
        }
    }
}
