/*
 * init wires the list, the scroll readouts and every button once. loadData and its answer in show
 * then fill the page, and the manage, select and delete actions work on the adapter's three shared
 * collections: items, invalid and selected. A load reads all favourites from the local DAO and
 * sends their goods ids to goodsCheck. It then hands the answer, or null on failure, to show
 * together with that same favourites list. Deleting removes the selected rows from the DAO and
 * reloads, as does any change to the login prefs.
 */
package com.telrono.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.favorite.CollectView;
import com.telrono.shoppingguide.page.personal.login.UserLoginActivity;
import com.telrono.shoppingguide.util.common.LoginUtils;
import com.telrono.shoppingguide.util.navigation.jump.JumpHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import f1.HttpClientUtils;
import z0.DbManager;
import z0.FavoriteDao;
import z0.FavoriteEntity;

/**
 * The favourites page: the goods the detail screen stored (z0), newest first; a goods the API no
 * longer has counts as invalid. Signed out, the sign-in block shows instead.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    /**
     * The single adapter whose items, invalid and selected sets this presenter reads and changes
     * directly.
     */
    private final CollectAdapter adapter = new CollectAdapter();
    /** Reloads once the user signs in (a field: SharedPreferences holds its listeners weakly). */
    private final SharedPreferences.OnSharedPreferenceChangeListener loginListener = (p, key) -> loadData(70001);
    /** Only the answer to the latest load is shown. */
    private int loads;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        // DbManager is set up here, and loadData and delete call getInstance without setting it
        // up, so init must run before them.
        DbManager.init(activity);
        // Any key change in these prefs reloads with 70001, not only a sign-in; after a sign-out
        // loadData shows the sign-in block.
        LoginUtils.prefs(activity).registerOnSharedPreferenceChangeListener(loginListener);
        // Row taps in manage mode call back here, so the two group check boxes follow each single
        // selection.
        adapter.onSelect = this::updateChecks;
        RecyclerView list = view.getRecyclerGoodsList();
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        // The float button sits beside the list (layout bf): the position while scrolled down, and to the top.
        View parent = (View) view.getSwipeToLoadLayout().getParent();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll: sz is visible only once the first row is past, xg gets the
                // last visible index plus one, and xh the row count. With indices 3 to 6 of 40
                // rows on screen, sz shows, xg reads "7" and xh reads "40".
                parent.findViewById(R.id.sz).setVisibility(layout.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                ((TextView) parent.findViewById(R.id.xg)).setText(String.valueOf(layout.findLastVisibleItemPosition() + 1));
                ((TextView) parent.findViewById(R.id.xh)).setText(String.valueOf(adapter.getItemCount()));
            }
        });
        // Jumps to the first row without animation.
        parent.findViewById(R.id.m3).setOnClickListener(v -> list.scrollToPosition(0));
        view.getLinearNotLogin().findViewById(R.id.am).setOnClickListener(v ->
                activity.startActivity(new Intent(activity, UserLoginActivity.class)));
        // A retry uses 70001, so a shown list stays in sight, and the loading block appears only
        // when the page is empty.
        view.getBtnErrorReload().setOnClickListener(v -> loadData(70001));
        // Toggles manage mode; entering or leaving it also drops the selection.
        view.getLinearCollectManage().setOnClickListener(v -> setManaging(!adapter.managing));
        // The box's new checked state decides whether every favourite is selected or unselected.
        view.getCheckboxCollectAll().setOnClickListener(v -> select(false, ((CheckBox) v).isChecked()));
        view.getCheckboxCollectInvalid().setOnClickListener(v -> select(true, ((CheckBox) v).isChecked()));
        view.getLinearCollectDelete().setOnClickListener(v -> delete());
    }

    @Override
    public void loadData(int type) {
        Activity activity = view.getHostActivity();
        // The view returns null once it is gone, so a late call, such as one from the login
        // listener, does nothing.
        if (activity == null || view.getLinearNotLogin() == null) {
            return;
        }
        boolean loggedIn = LoginUtils.isLoggedIn(activity);
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getLinearCollectManage().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Signed out: no database read and no request; only the pull spinner is stopped.
        if (!loggedIn) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Numbers this load, and show drops any answer whose number is no longer the latest. With
        // loads 1 and 2 both in flight, answer 1 arriving after answer 2 is ignored.
        int load = ++loads;
        // The favourites are read once, before the request, and this same list is shown, so the
        // rows match the ids that were checked.
        List<FavoriteEntity> favorites = DbManager.getInstance().getDao().queryAll();
        view.getLinearErrorReload().setVisibility(View.GONE);
        // A reload of a shown list keeps it in sight; the first load, or an empty page, shows the loading block.
        if (type == 70002 || adapter.getItemCount() == 0) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Joins the ids with commas, so a, b and c give "a,b,c", which Uri.encode then escapes,
        // commas included. With no favourites, goodsIds is sent empty.
        StringBuilder ids = new StringBuilder();
        for (FavoriteEntity e : favorites) {
            ids.append(ids.length() > 0 ? "," : "").append(e.getGoodsId());
        }
        HttpClientUtils.getData("https://api.shopguide.example/app/api/goodsCheck?goodsIds=" + Uri.encode(ids.toString()),
                data -> {
                    Set<String> invalid = new HashSet<>();
                    // The answer must hold an "invalid" array of ids; setData later drops any id
                    // that is not among the favourites.
                    for (JsonElement id : data.getAsJsonObject().getAsJsonArray("invalid")) {
                        invalid.add(id.getAsString());
                    }
                    show(load, favorites, invalid);
                }, e -> show(load, favorites, null));
    }

    /** Shows a load's result; invalid is null when the load failed. */
    private void show(int load, List<FavoriteEntity> favorites, Set<String> invalid) {
        // Drops answers from older loads and answers that arrive after the view is gone.
        if (load != loads || view.getLinearLoading() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // After a failed check, the rows and counts from the last success stay, and the error
        // block is shown.
        if (invalid == null) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            return;
        }
        adapter.setData(favorites, invalid);
        view.getTvCollectAllNum().setText(String.valueOf(favorites.size()));
        // The invalid count comes from the adapter, after setData has kept only ids still in the
        // list, not from the raw answer.
        view.getTvCollectInvalidNum().setText(String.valueOf(adapter.invalid.size()));
        // Rows may have changed since the last load, so both group check boxes are recomputed.
        updateChecks();
    }

    private void setManaging(boolean managing) {
        adapter.managing = managing;
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
        // The toggle's label switches between "完成" (done) while managing and "管理" (manage)
        // otherwise.
        view.getTvCollectManage().setText(managing ? "完成" : "管理");
        int shown = managing ? View.VISIBLE : View.GONE;
        view.getLinearCollectDelete().setVisibility(shown);
        view.getLinearAllCbx().setVisibility(shown);
        view.getLinearInvalidCbx().setVisibility(shown);
        updateChecks();
    }

    /** Selects or unselects all favourites, or the invalid ones. */
    private void select(boolean invalidOnly, boolean on) {
        // Works on goods ids: selecting the invalid ones leaves other selections as they were, and
        // unselecting them removes only invalid ids.
        for (FavoriteEntity e : adapter.items) {
            String id = e.getGoodsId();
            if (!invalidOnly || adapter.invalid.contains(id)) {
                if (on) {
                    adapter.selected.add(id);
                } else {
                    adapter.selected.remove(id);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateChecks();
    }

    private void updateChecks() {
        Set<String> selected = adapter.selected;
        // Checked only when every row is selected and there is at least one row: 3 of 3 checks it,
        // 0 of 0 does not. selected holds only ids of current rows, because setData trims it, so
        // equal sizes mean all rows.
        view.getCheckboxCollectAll().setChecked(!adapter.items.isEmpty() && selected.size() == adapter.items.size());
        // Checked when every invalid id is selected, whatever else is; with no invalid rows it
        // stays unchecked.
        view.getCheckboxCollectInvalid().setChecked(!adapter.invalid.isEmpty() && selected.containsAll(adapter.invalid));
    }

    private void delete() {
        // Deletes from the local store only; the selection is then cleared, and the reload
        // rebuilds the rows and counts without hiding the list.
        FavoriteDao dao = DbManager.getInstance().getDao();
        for (FavoriteEntity e : adapter.items) {
            if (adapter.selected.contains(e.getGoodsId())) {
                dao.delete(e);
            }
        }
        adapter.selected.clear();
        loadData(70001);
    }

    /** Favourite rows: image, title, "invalid" mark; managing, a check box and a tap selects. */
    static class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<FavoriteEntity> items = new ArrayList<>();
        /**
         * Ids the last successful check marked invalid, limited to ids in items.
         */
        final Set<String> invalid = new HashSet<>();
        /**
         * Selected goods ids. Those of rows that remain survive reloads; toggling manage mode and
         * deleting clear them.
         */
        final Set<String> selected = new HashSet<>();
        boolean managing;
        /**
         * Set by init; a tap in manage mode runs it after changing selected.
         */
        Runnable onSelect;

        /**
         * invalid keeps only those ids from the answer that are in the list, and selected loses
         * the ids of rows that left. For example, list {a, b}, answer {b, x} and selected {a, c}
         * give invalid {b} and selected {a}.
         */
        void setData(List<FavoriteEntity> list, Set<String> invalidIds) {
            items.clear();
            items.addAll(list);
            Set<String> ids = new HashSet<>();
            for (FavoriteEntity e : list) {
                ids.add(e.getGoodsId());
            }
            invalid.clear();
            invalid.addAll(invalidIds);
            invalid.retainAll(ids);
            selected.retainAll(ids);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_item, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FavoriteEntity e = items.get(position);
            String id = e.getGoodsId();
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.collect_title)).setText(e.getTitle());
            Glide.with(view.getContext()).load(e.getImage()).into((ImageView) view.findViewById(R.id.collect_image));
            view.findViewById(R.id.collect_invalid).setVisibility(invalid.contains(id) ? View.VISIBLE : View.GONE);
            CheckBox check = view.findViewById(R.id.collect_check);
            check.setVisibility(managing ? View.VISIBLE : View.GONE);
            // Each bind sets the box from selected, so a recycled row does not keep an earlier
            // row's check.
            check.setChecked(selected.contains(id));
            // Outside manage mode a tap opens the goods. In manage mode it flips the id in
            // selected, since remove returns false when the id is absent and it is then added, and
            // it updates this row's box.
            view.setOnClickListener(v -> {
                if (!managing) {
                    JumpHandler.openGoods(v.getContext(), id);
                    return;
                }
                if (!selected.remove(id)) {
                    selected.add(id);
                }
                check.setChecked(selected.contains(id));
                onSelect.run();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
