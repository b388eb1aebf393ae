/*
 * Tests the search page GoodsSearchProActivity, which setUp opens with a hot word as its hint
 * while a fresh ApiServer runs. It also tests the history store SearchHistoryDb. tags reads the
 * words of a TagFlowLayout; opened takes the next started activity and checks that it is a goods
 * list for the given keyword; suggestions reads the suggestion ListView's adapter. searchJob
 * covers the two tag groups, typed searches, the goods list a search opens, history ordering, an
 * empty-box search, suggestions, clearing history and leaving the page. The other tests check that
 * suggestions follow the typed text, and that history keeps the newest first with no repeats.
 */
package com.telrono.shoppingguide.page.search;

import static apistub.Await.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telrono.shoppingguide.model.db.SearchHistoryDb;
import com.telrono.shoppingguide.page.goods.GoodsListActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DtkSearchTest {
    private ApiServer server;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // This word becomes the box hint, and it is the keyword used when the box is empty.
        Goods_Search_Hot_New hint = new Goods_Search_Hot_New();
        hint.setName("耳机");
        Intent intent = new Intent().putExtra("intent_search_data_from", hint);
        page = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> tags(int id) {
        // Every child is cast to TextView.
        TagFlowLayout flow = page.findViewById(id);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            words.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /** The keyword of the goods list the page opened last. */
    private Intent opened(String keyword) {
        // Removes the intent it returns, so each call checks exactly one start. It throws
        // NullPointerException if nothing was started.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(keyword, next.getStringExtra("keyword"));
        return next;
    }

    private List<String> suggestions() {
        ListView list = page.findViewById(R.id.rh);
        List<String> words = new ArrayList<>();
        // A null adapter yields an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            words.add((String) list.getAdapter().getItem(i));
        }
        return words;
    }

    @Test
    public void searchJob() throws Exception {
        await(() -> !tags(R.id.di).isEmpty() && !tags(R.id.dg).isEmpty());
        assertEquals(asList("保温杯", "短袖", "跑步鞋", "蓝牙耳机"), tags(R.id.di));
        assertEquals(asList("衬衫", "休闲鞋", "耳机"), tags(R.id.dg));
        // The history block R.id.mx stays hidden until a first search adds a word.
        assertEquals(View.GONE, page.findViewById(R.id.mx).getVisibility());

        EditText box = page.findViewById(R.id.cr);
        assertEquals("耳机", box.getHint().toString());
        box.setText("短袖");
        page.findViewById(R.id.pk).performClick();
        Intent list = opened("短袖");
        assertEquals(asList("短袖"), tags(R.id.dh));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mx).getVisibility());
        // The expected titles are every server goods whose title contains the keyword, in server
        // order.
        List<String> holding = new ArrayList<>();
        for (JsonElement g : server.data.getAsJsonArray("goods")) {
            String title = g.getAsJsonObject().get("title").getAsString();
            if (title.contains("短袖")) {
                holding.add(title);
            }
        }
        RecyclerView goods = Robolectric.buildActivity(GoodsListActivity.class, list).setup().get()
                .findViewById(R.id.goods_recycler);
        await(() -> goods.getAdapter().getItemCount() > 0);
        // A height of 1600 gives every matching row room to be laid out, so the row views can be
        // compared with the expected titles.
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 1600);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) {
            listed.add(((TextView) goods.getChildAt(i).findViewById(R.id.goods_title)).getText().toString());
        }
        assertEquals(holding, listed);

        ((TagFlowLayout) page.findViewById(R.id.di)).getChildAt(0).performClick();
        opened("保温杯");
        ((TagFlowLayout) page.findViewById(R.id.dh)).getChildAt(1).performClick();
        opened("短袖");
        assertEquals(asList("短袖", "保温杯"), tags(R.id.dh));

        // With the box empty, search uses the hint 耳机.
        box.setText("");
        page.findViewById(R.id.pk).performClick();
        opened("耳机");

        box.setText("短袖");
        // The suggestion panel R.id.kt appears only after suggestions for the typed text arrive.
        await(() -> page.findViewById(R.id.kt).getVisibility() == View.VISIBLE);
        assertEquals(asList("短袖T恤男夏", "短袖衬衫商务"), suggestions());
        ((ListView) page.findViewById(R.id.rh)).performItemClick(null, 1, 1);
        opened("短袖衬衫商务");
        assertEquals(View.GONE, page.findViewById(R.id.kt).getVisibility());

        // Clearing history empties the tags, hides the block, and empties the stored list.
        page.findViewById(R.id.lh).performClick();
        assertTrue(tags(R.id.dh).isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.mx).getVisibility());
        assertTrue(SearchHistoryDb.list(page).isEmpty());

        page.findViewById(R.id.nq).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void suggestionsFollowTheTypedText() throws Exception {
        EditText box = page.findViewById(R.id.cr);
        // Text with suggestions shows the panel and text without any hides it, both after a reply.
        // Clearing the box hides the panel at once, without waiting.
        box.setText("鞋");
        await(() -> page.findViewById(R.id.kt).getVisibility() == View.VISIBLE);
        assertEquals(asList("鞋女透气网"), suggestions());
        box.setText("没有这种");
        await(() -> page.findViewById(R.id.kt).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.kt).getVisibility());
        box.setText("杯");
        await(() -> page.findViewById(R.id.kt).getVisibility() == View.VISIBLE);
        box.setText("");
        assertEquals(View.GONE, page.findViewById(R.id.kt).getVisibility());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeats() {
        // Saving a, b, a, c yields c, a, b: each save goes to the front, and the repeated a is
        // moved there rather than stored twice.
        for (String word : new String[]{"a", "b", "a", "c"}) {
            Goods_Search_Hot_New entity = new Goods_Search_Hot_New();
            entity.setName(word);
            SearchHistoryDb.save(RuntimeEnvironment.getApplication(), entity);
        }
        assertEquals(asList("c", "a", "b"), SearchHistoryDb.list(RuntimeEnvironment.getApplication()));
        SearchHistoryDb.clear(RuntimeEnvironment.getApplication());
        assertTrue(SearchHistoryDb.list(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
