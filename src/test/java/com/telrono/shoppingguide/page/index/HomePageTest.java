/*
 * Drives the launcher's home page under Robolectric. Each test gets an ApiServer that is started
 * before it and stopped after it, and the waiting and page-reading helpers come from
 * IndexActivityTest. The tests cover the tab strip, the grid panel, the search bar, the footprint
 * page and the float image. They also check recovery from a server outage through the reload
 * button, push intents fed through onNewIntent, and that back closes an open panel before it
 * finishes the activity. Every interaction is followed by await or a main-looper idle, so that
 * server replies and animations land before any assertion reads the views.
 */
package com.telrono.shoppingguide.page.index;

import static android.os.Looper.getMainLooper;
import static com.telrono.shoppingguide.page.index.IndexActivityTest.await;
import static com.telrono.shoppingguide.page.index.IndexActivityTest.shownPage;
import static com.telrono.shoppingguide.page.index.IndexActivityTest.shownPageView;
import static com.telrono.shoppingguide.page.index.IndexActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.aapush.bean.IntentDataBean;
import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telrono.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.telrono.shoppingguide.page.index.home.IndexHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Tests that stop and restart the server reassign this field, so tearDown always stops the
     * instance that is live at the end.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes the first child of R.id.bt as the tab strip and clicks every child whose text equals
     * title. Each child is cast to TextView, so any other view type in the strip throws
     * ClassCastException. A title that matches no tab clicks nothing, and the await that follows
     * then runs out its time.
     */
    private static void tapTab(IndexActivity activity, String title) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bt)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i)).getText().toString().equals(title)) {
                strip.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Builds the intent that onNewIntent treats as a push: the "push" origin extra plus an
     * IntentDataBean that carries the push type and its URL.
     */
    private static Intent push(int type, String url) {
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", new IntentDataBean(type, url));
    }

    @Test
    public void theHomePageTabsGridSearchFootprintAndFloat() throws Exception {
        IndexActivity activity = start();
        tapTab(activity, "数码家居");
        // await only polls and never fails, so the equality check on the next line is what reports
        // a page that never loaded.
        await(() -> shownPage(activity).contains("无线蓝牙耳机降噪"));
        // The visible page reads as alternating title and price lines, two strings per goods.
        assertEquals(List.of("保温杯不锈钢大容量水杯", "券后 ¥39.6", "无线蓝牙耳机降噪", "券后 ¥259.0"), shownPage(activity));

        // The grid panel: a tap picks the page and closes the panel.
        activity.findViewById(R.id.qs).performClick();
        // Runs the work posted by the click, so the grid is already showing when it is read.
        shadowOf(getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.dy);
        assertTrue(grid.isShown());
        assertEquals(List.of("服饰", "鞋靴", "数码家居"), StartApp.texts(grid));
        // Clicks position 1 with a null view. The pager must move to item 1 and the panel must
        // close, and the looper is advanced a full second to let the closing animation finish.
        grid.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(grid.isShown());
        await(() -> shownPage(activity).contains("运动跑步鞋女透气网面休闲鞋"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.a3u)).getCurrentItem());

        // The search bar: the hot word, and the search page opened with it.
        TextView searchText = activity.findViewById(R.id.a1j);
        // The hot word arrives from the server after start, so the search text is polled.
        await(() -> searchText.getText().toString().equals("保温杯"));
        activity.findViewById(R.id.qj).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked once and later calls see only newer starts.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("保温杯", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());

        // The footprint page lists a goods opened from the list.
        ((ViewGroup) shownPageView(activity).findViewById(R.id.goods_recycler)).getChildAt(0).performClick();
        assertEquals("1002", shadowOf(activity).getNextStartedActivity().getStringExtra("productId"));
        activity.findViewById(R.id.qg).performClick();
        Intent footprint = shadowOf(activity).getNextStartedActivity();
        // Starts the history screen with the very intent the footprint button produced, and
        // expects the goods opened from the list just before to be listed there.
        BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class, footprint).setup().get();
        assertTrue(StartApp.texts(browse.getWindow().getDecorView()).contains("运动跑步鞋女透气网面休闲鞋"));

        // The float image: a tap opens its goods, the close button hides it.
        View floatView = activity.findViewById(R.id.c_);
        // The float image appears only after its data loads.
        await(floatView::isShown);
        floatView.performClick();
        assertEquals("1004", shadowOf(activity).getNextStartedActivity().getStringExtra("productId"));
        activity.findViewById(R.id.m4).performClick();
        assertFalse(floatView.isShown());
    }

    @Test
    public void withTheServerDownTheErrorBlockShowsAndReloadRecovers() throws Exception {
        // Stopping the server before the activity is built makes the first home load fail, which
        // should show the error block R.id.ly.
        server.stop();
        // Builds the activity directly rather than through start(), because start would wait for
        // goods that can never load here.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View error = activity.findViewById(R.id.ly);
        await(error::isShown);
        // Reassigning the field lets tearDown stop the new instance.
        server = ApiServer.start();
        activity.findViewById(R.id.ah).performClick();
        await(() -> !error.isShown() && shownPage(activity).contains("男士短袖衬衫商务休闲"));
        assertFalse(error.isShown());
    }

    @Test
    public void pushTypeSixSelectsItsTabAndThirteenReloadsTheFirstPage() throws Exception {
        IndexActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.a3u);
        // The type-6 push whose URL carries cid=3 moves the pager to item 2.
        activity.onNewIntent(push(6, server.base() + "/h5/homeTab?cid=3"));
        assertEquals(2, pager.getCurrentItem());
        // None of the next three intents may move the pager: one has a URL that names no tab, one
        // is type 7 with a valid tab URL, and one is a type-6 bean without the push origin extra.
        // The assertion after them checks that item 2 is still current.
        activity.onNewIntent(push(6, "no such tab"));
        activity.onNewIntent(push(7, server.base() + "/h5/homeTab?cid=2"));
        activity.onNewIntent(new Intent().putExtra("intentBean", new IntentDataBean(6, server.base() + "/h5/homeTab?cid=2")));
        assertEquals(2, pager.getCurrentItem());

        // Adds a third goods by copying the first one and retitling it. deepCopy keeps the retitle
        // from changing the original entry.
        JsonObject goods = server.data.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        goods.addProperty("title", "新款纯棉短袖");
        server.data.getAsJsonArray("goods").add(goods);
        // A type-13 push with a null URL must return the pager to item 0 and fetch the first page
        // again.
        activity.onNewIntent(push(13, null));
        assertEquals(0, pager.getCurrentItem());
        await(() -> shownPage(activity).contains("新款纯棉短袖"));
        // The page shows two strings per goods, so six strings mean size()/2 = 3 goods: the added
        // goods joined the list rather than replacing one.
        assertEquals(3, shownPage(activity).size() / 2);
    }

    @Test
    public void theDeployButtonTogglesThePanelAndBackClosesAnOpenOneBeforeLeaving() throws Exception {
        IndexActivity activity = start();
        View mask = activity.findViewById(R.id.kx);
        // handleBackKey is static, so it is called here without the activity. It must return true
        // for KEYCODE_MENU with a null event.
        assertTrue(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_MENU, null));
        activity.findViewById(R.id.qs).performClick();
        // Opening the panel shows the mask at once. Closing it takes the animation time, which is
        // why the looper is advanced a second before the mask is checked again.
        assertTrue(mask.isShown());
        activity.findViewById(R.id.qs).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(mask.isShown());
        activity.findViewById(R.id.qs).performClick();
        // With the panel open, the first back only closes it, and the activity must not be
        // finishing afterwards.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(mask.isShown() || activity.isFinishing());
        // With nothing left open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
