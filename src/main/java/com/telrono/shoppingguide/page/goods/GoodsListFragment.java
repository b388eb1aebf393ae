/*
 * createView builds the list and marks the fragment prepared. lazyLoad, run from initView, loads
 * once, and only when the fragment is visible to the user and its view is prepared; the loaded
 * flag stops later calls. handleNewIntent ignores that flag and always reloads. Every load ends in
 * show, with an empty list on failure, so a failed request looks the same as no results.
 */
package com.telrono.shoppingguide.page.goods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.footprint.FootprintStore;
import com.telrono.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telrono.shoppingguide.util.navigation.jump.JumpHandler;

import java.util.ArrayList;
import java.util.List;

import f1.HttpClientUtils;

/**
 * One goods-list page: the goods of a keyword ("keyword") or of a category id ("cid") from the
 * API. Serves the search results, keyword jumps and the home tabs; it loads when first shown.
 */
public class GoodsListFragment extends BaseChildFragment {
    private final GoodsAdapter adapter = new GoodsAdapter();
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Set before the first load starts, so lazyLoad does not load twice even while the first
     * request is still open.
     */
    private boolean loaded;

    public static GoodsListFragment newInstance(Bundle args) {
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.goods_list, container, false);
        recyclerView = rootView.findViewById(R.id.goods_recycler);
        emptyView = rootView.findViewById(R.id.goods_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Set last, once the list can take an answer; lazyLoad waits for this flag.
        isPrepared = true;
    }

    @Override
    protected void initView() {
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold; a fragment not yet visible stays unloaded until a later
        // lazyLoad finds it visible.
        if (isVisibleToUser && isPrepared && !loaded) {
            loaded = true;
            load();
        }
    }

    /** Reloads the list from the top (a push to this page). */
    public void handleNewIntent(Intent intent) {
        // Scrolls only when the list exists; the load runs either way.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        load();
    }

    private void load() {
        Bundle args = getArguments();
        String keyword = args.getString("keyword");
        // A keyword wins over a category id: "keyword=" plus the encoded keyword, else "cid=" plus
        // the int, which Bundle.getInt gives as 0 when "cid" is absent. A cid of 12 gives
        // "cid=12".
        String query = keyword != null ? "keyword=" + Uri.encode(keyword) : "cid=" + args.getInt("cid");
        // The answer's "list" array becomes the rows; a failure shows an empty list and the empty
        // text.
        HttpClientUtils.getData("https://api.shopguide.example/app/api/goodsList?" + query,
                data -> show(new Gson().<List<GoodsItem>>fromJson(data.getAsJsonObject().get("list"),
                        new TypeToken<List<GoodsItem>>() { }.getType())),
                e -> show(new ArrayList<>()));
    }

    private void show(List<GoodsItem> list) {
        // Nothing is shown until createView has set rootView.
        if (rootView == null) {
            return;
        }
        adapter.setData(list);
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Goods rows: image, title, price after coupon; a tap records the footprint and opens the detail. */
    public static class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GoodsItem> items = new ArrayList<>();

        /**
         * Copies the list and redraws every row; the goods lists, the footprint page and the brand
         * rows each use their own instance.
         */
        public void setData(List<GoodsItem> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodsItem item = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.goods_title)).setText(item.title);
            ((TextView) view.findViewById(R.id.goods_price)).setText("券后 ¥" + item.actualPrice);
            Glide.with(view.getContext()).load(item.mainPic).into((ImageView) view.findViewById(R.id.goods_image));
            // Records the footprint before opening the detail, so the footprint page lists this
            // goods first when shown again.
            view.setOnClickListener(v -> {
                FootprintStore.record(v.getContext(), item);
                JumpHandler.openGoods(v.getContext(), item.goodsId);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
