/*
 * init gives the recycler view its layout manager and the single BrandAdapter that every answer
 * refills. loadData requests the column's brands by view.getCategoryId(). A success parses the
 * answer's "list" array into Brand objects and replaces all rows; a failure goes to failed. Both
 * paths stop the pull spinner, so a refresh does not stay spinning after its answer.
 */
package com.telrono.shoppingguide.page.brand.presenter;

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
import com.telrono.shoppingguide.page.brand.BrandCategoryView;
import com.telrono.shoppingguide.page.goods.GoodsItem;
import com.telrono.shoppingguide.page.goods.GoodsListFragment;

import java.util.ArrayList;
import java.util.List;

import f1.HttpClientUtils;

/**
 * Loads a brand column's brands, each with its goods, into the page's list. The first load and a
 * retry show the skeleton; a refresh shows the pull spinner, which the answer ends.
 */
public class BrandCategoryPresenter implements BrandCategoryContract {
    private final BrandCategoryView view;
    private final BrandAdapter adapter = new BrandAdapter();

    public BrandCategoryPresenter(BrandCategoryView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void loadData(int type) {
        // Any type other than 70001 shows the loading state, so an unknown type behaves like the
        // first load.
        if (type != 70001) {
            view.showLoading("");
        }
        HttpClientUtils.getData("https://api.shopguide.example/app/api/brand/list?columnId=" + view.getCategoryId(),
                data -> {
                    // Stops the spinner on every answer, whichever type started the load.
                    view.getSwipeLayout().setRefreshing(false);
                    // The answer must be an object with a "list" array; each element becomes a
                    // Brand with its goods, and the new list replaces the old rows entirely.
                    adapter.setData(new Gson().fromJson(data.getAsJsonObject().get("list"),
                            new TypeToken<List<Brand>>() { }.getType()));
                    view.showContent();
                }, this::failed);
    }

    /**
     * The shared error path: the spinner stops first, then the view shows the error.
     */
    private void failed(Throwable e) {
        view.getSwipeLayout().setRefreshing(false);
        view.showError(e);
    }

    /**
     * Gson fills these by field name; goods uses the same item shape as the goods lists.
     */
    static class Brand {
        String name;
        String logo;
        List<GoodsItem> goods;
    }

    /** Brand rows: logo, name and the brand's goods (a tap on a goods opens its detail). */
    static class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Brand> items = new ArrayList<>();

        /**
         * Copies the given list rather than keeping it, then redraws every row.
         */
        void setData(List<Brand> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row gets its own nested goods list and GoodsAdapter once, when the row is
            // created. Binding only swaps that adapter's data, so recycled rows reuse both.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_item, parent, false);
            RecyclerView goods = view.findViewById(R.id.brand_goods);
            goods.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            goods.setAdapter(new GoodsListFragment.GoodsAdapter());
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Brand brand = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.brand_name)).setText(brand.name);
            Glide.with(view.getContext()).load(brand.logo).into((ImageView) view.findViewById(R.id.brand_logo));
            // The adapter found here is the GoodsAdapter set in onCreateViewHolder. Its goods are
            // replaced by this brand's, so a recycled row shows none of its earlier brand's goods.
            RecyclerView goods = view.findViewById(R.id.brand_goods);
            ((GoodsListFragment.GoodsAdapter) goods.getAdapter()).setData(brand.goods);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
