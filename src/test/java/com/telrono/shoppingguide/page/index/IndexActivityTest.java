/*
 * Holds the helpers that the home page tests share, plus one test of the bottom bar. await polls a
 * condition while it advances the main looper and sleeps in real time, because server replies are
 * handled off the main thread. shownPageView finds the visible goods page inside the home fragment
 * tagged page0, and shownPage turns that page into text lines through StartApp.texts. start builds
 * the launcher and waits for the first tab's goods. The test switches to the fragments tagged
 * page1 and page2, and checks that tapping home while already on it fetches the tabs again.
 */
package com.telrono.shoppingguide.page.index;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.goods.GoodsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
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
     * Polls at most 250 times. Each round advances the looper 20 ms and sleeps 20 ms, so it gives
     * up after about 5 s without failing, and callers assert afterwards to turn a timeout into a
     * failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The home tab page on show. */
    static View shownPageView(IndexActivity activity) {
        // The visible tab is the child GoodsListFragment whose user-visible hint is true. The
        // result is null before the tabs load, and the lookup throws NullPointerException if no
        // fragment is tagged page0.
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("page0")
                .getChildFragmentManager().getFragments()) {
            if (page instanceof GoodsListFragment && page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        return null;
    }

    static List<String> shownPage(IndexActivity activity) {
        View page = shownPageView(activity);
        // Returns an empty list when no page is showing, so await conditions can call contains
        // before loading finishes.
        return page == null ? List.of() : StartApp.texts(page);
    }

    /** Started, with the first tab's goods on show. */
    static IndexActivity start() throws InterruptedException {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        await(() -> shownPage(activity).contains("男士短袖衬衫商务休闲"));
        return activity;
    }

    @Test
    public void startsOnTheHomePageAndTheBarSwitchesPages() throws Exception {
        IndexActivity activity = start();
        List<String> screen = StartApp.texts(activity.findViewById(R.id.index_content));
        assertTrue(screen.toString(), screen.containsAll(List.of("服饰", "鞋靴", "数码家居", "纯棉短袖T恤男夏季宽松上衣")));
        assertFalse(screen.contains("美妆"));

        activity.findViewById(R.id.index_category).performClick();
        Fragment category = activity.getSupportFragmentManager().findFragmentByTag("page1");
        assertTrue(category.getView().isShown() && category.getUserVisibleHint());
        // Leaving the home page must hide its pager, R.id.a3u.
        assertFalse(activity.findViewById(R.id.a3u).isShown());
        activity.findViewById(R.id.index_collect).performClick();
        Fragment collect = activity.getSupportFragmentManager().findFragmentByTag("page2");
        assertTrue(collect.getView().isShown() && collect.getUserVisibleHint());
        // Each switch must hide the previous fragment and clear its visible hint.
        assertFalse(category.getView().isShown() || category.getUserVisibleHint());

        // Home again shows it; home once more reloads its tabs.
        activity.findViewById(R.id.index_home).performClick();
        assertTrue(activity.findViewById(R.id.a3u).isShown());
        // Removes the second home tab from the server data. The strip can only lose that tab by
        // fetching again when home is tapped a second time.
        server.data.getAsJsonArray("homeTabs").remove(1);
        activity.findViewById(R.id.index_home).performClick();
        await(() -> !StartApp.texts(activity.findViewById(R.id.bt)).contains("鞋靴"));
        assertEquals(List.of("服饰", "数码家居"), StartApp.texts(activity.findViewById(R.id.bt)));
    }
}
