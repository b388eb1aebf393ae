/*
 * Robolectric tests of the goods list opened with a search keyword, against a local API server
 * each test starts and stops. A matching keyword must list two goods, and tapping one opens the
 * detail screen with its id and records it in the footprint; a keyword with no match shows the
 * empty view.
 */
package com.telrono.shoppingguide.page.goods;

import static apistub.Await.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.footprint.FootprintStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GoodsListActivity open(String keyword) {
        Intent intent = new Intent().putExtra("keyword", keyword);
        // setup takes the activity through create, start and resume before returning.
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheGoodsWhoseTitlesHoldTheKeywordAndATapOpensTheDetail() throws Exception {
        GoodsListActivity activity = open("短袖");
        RecyclerView list = activity.findViewById(R.id.goods_recycler);
        // The answer comes asynchronously, so the test waits for any item before checking the
        // exact count.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at 480x800 makes RecyclerView bind rows, so the first child
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("纯棉短袖T恤男夏季宽松上衣", ((TextView) first.findViewById(R.id.goods_title)).getText().toString());
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("1001", next.getStringExtra("productId"));
        // The tap also records the goods in the footprint, which lists it at index 0.
        assertEquals("1001", FootprintStore.list(activity).get(0).goodsId);
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyList() throws Exception {
        GoodsListActivity activity = open("没有这种商品");
        View empty = activity.findViewById(R.id.goods_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
