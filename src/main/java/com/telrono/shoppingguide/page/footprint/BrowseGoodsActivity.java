/*
 * Shows the footprint through the shared GoodsAdapter on the goods_list layout. The list is read
 * again from FootprintStore in every onResume, not only in onCreate. A tap on a row records a
 * footprint before opening the detail, so that goods is at the top when the user returns. An empty
 * store shows the empty text.
 */
package com.telrono.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.goods.GoodsItem;
import com.telrono.shoppingguide.page.goods.GoodsListFragment;

import java.util.List;

/** The footprint page: the goods opened before, newest first; a tap opens the goods detail. */
public class BrowseGoodsActivity extends FragmentActivity {
    private final GoodsListFragment.GoodsAdapter adapter = new GoodsListFragment.GoodsAdapter();
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_list);
        RecyclerView list = findViewById(R.id.goods_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        emptyView = findViewById(R.id.goods_empty);
        // The layout's empty view gets this page's own text, saying that nothing has been browsed
        // yet.
        emptyView.setText("还没有浏览过的商品");
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<GoodsItem> items = FootprintStore.list(this);
        adapter.setData(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
