/*
 * Tests the category page IndexCategoryPro1Fg hosted directly in a plain FragmentActivity, with
 * its tabs and pages served by a fresh ApiServer. show adds the fragment, marks it visible so that
 * it loads, and waits until either tabs appear or the error block shows; tabs and pager then read
 * the tab strip and the ViewPager from the host. The tests check that tab and pager selection stay
 * in step, what items each page fragment receives, how the search box uses the static
 * HomeSearchData.hotSearchList, that two instances load independently, and recovery after a server
 * outage. The hot list is cleared before each test because it is static and outlives a single
 * test.
 */
package com.telrono.shoppingguide.page.index.category1;

import static apistub.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telrono.shoppingguide.page.goods.GoodsListActivity;
import com.telrono.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.telrono.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.telrono.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.telrono.shoppingguide.page.index.home.data.HomeSearchData;
import com.telrono.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest {
    private ApiServer server;
    /**
     * Set by show, or directly by the two-page test, and read by tabs() and pager().
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // The list is static and would otherwise carry hot words from one test into the next.
        HomeSearchData.hotSearchList.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows the page in a host activity, which tells the page it is visible, and waits for the tabs. */
    private void show() throws InterruptedException {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page(host).setUserVisibleHint(true);
        // Waits for either outcome, so the outage test returns as soon as the error block is
        // visible.
        await(() -> tabs().getChildCount() > 0 || host.findViewById(R.id.ly).getVisibility() == View.VISIBLE);
    }

    private static IndexCategoryPro1Fg page(FragmentActivity activity) {
        IndexCategoryPro1Fg page = IndexCategoryPro1Fg.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist by the time page
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private ViewGroup tabs() {
        // The tab strip is the first child of R.id.vi.
        return (ViewGroup) ((ViewGroup) host.findViewById(R.id.vi)).getChildAt(0);
    }

    private ViewPager pager() {
        return host.findViewById(R.id.a38);
    }

    /**
     * Checks the pager item, then requires the tab at position to be selected and every other tab
     * to be unselected.
     */
    private void assertTabSelected(int position) {
        assertEquals(position, pager().getCurrentItem());
        for (int i = 0; i < tabs().getChildCount(); i++) {
            assertEquals(i == position, tabs().getChildAt(i).isSelected());
        }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or null
     * if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The items of each page made so far, as "type:title" lines. */
    private List<String> pageItems() {
        List<String> pages = new ArrayList<>();
        // Reads each PageFragment's "category" argument rather than its views, so pages not yet
        // laid out are still included.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryLevel2FgAdapter.PageFragment) {
                StringBuilder items = new StringBuilder();
                // Each item becomes "item_type:title", then " pic" when a picture is set, then "
                // -> jump_type jump_value". For example, type 4 titled 服饰 with no picture that
                // jumps with type 3 to 短袖 gives "4:服饰 -> 3 短袖".
                for (CategoryLevel2 item : ((CategoryLevel2Base) f.getArguments().getSerializable("category")).getCategoryLevel2()) {
                    items.append(item.getItem_type()).append(':').append(item.getTitle())
                            .append(item.getPic() == null ? "" : " pic").append(" -> ")
                            .append(item.getJump_type()).append(' ').append(item.getJump_value()).append('\n');
                }
                pages.add(items.toString());
            }
        }
        return pages;
    }

    @Test
    public void tabsPagesSubCategoryAndSearchBox() throws Exception {
        // A hot word with assign 1 is placed in the static list before the page is made. The
        // search box must then show it, and pass it on to the search page.
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("连衣裙");
        hot.setAssign(1);
        HomeSearchData.hotSearchList.add(hot);
        show();

        assertEquals(3, tabs().getChildCount());
        assertEquals("服饰", ((TextView) tabs().getChildAt(0)).getText().toString());
        assertEquals("居家数码", ((TextView) tabs().getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.le).getVisibility());
        assertTabSelected(0);
        // Selection must follow both a tab click and a direct pager change.
        tabs().getChildAt(2).performClick();
        assertTabSelected(2);
        pager().setCurrentItem(1);
        assertTabSelected(1);
        pager().setCurrentItem(0);
        // The sub-category text arrives after the first page loads, so it is polled.
        await(() -> findText(pager(), "短袖") != null);

        ((View) findText(pager(), "短袖").getParent()).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("短袖", next.getStringExtra("keyword"));

        assertEquals("连衣裙", ((TextView) host.findViewById(R.id.a1j)).getText().toString());
        host.findViewById(R.id.qj).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("连衣裙", ((Goods_Search_Hot_New) next.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void aNamedCategoryWithBannerGivesHeaderBannerThenSubCategories() throws Exception {
        show();
        // The first category has a name and a banner, so its page starts with a type-4 header and
        // a type-2 banner that has a picture. Its type-1 sub-categories follow, and one of them
        // jumps with type 4 to 501.
        assertTrue(pageItems().toString(), pageItems().contains(
                "4:服饰 -> 3 短袖\n2:服饰 pic -> 3 短袖\n1:短袖 pic -> 3 短袖\n1:衬衫 pic -> 3 衬衫\n1:品牌特卖 pic -> 4 501\n"));
        assertTrue(pageItems().toString(), pageItems().contains("4:居家数码 -> 3 杯\n1:水杯 pic -> 3 杯\n1:耳机 pic -> 1 1005\n"));
        // With no hot word in the static list, the box keeps the text "搜索".
        assertEquals("搜索", ((TextView) host.findViewById(R.id.a1j)).getText().toString());
    }

    @Test
    public void aCategoryWithoutNameOrBannerGivesItsSubCategoriesOnlyAndABlankTab() throws Exception {
        show();
        // The third page is made only once the pager reaches it, hence the await. That category
        // has no name, so its tab text is empty and its page holds only type-1 items.
        pager().setCurrentItem(2);
        await(() -> pageItems().contains("1:跑步鞋 pic -> 3 跑步鞋\n"));
        assertTrue(pageItems().toString(), pageItems().contains("1:跑步鞋 pic -> 3 跑步鞋\n"));
        assertEquals("", ((TextView) tabs().getChildAt(2)).getText().toString());
    }

    @Test
    public void twoPagesMadeBeforeEitherLoadsEachShowTheirOwnTabs() throws Exception {
        // Both fragments exist, each in its own activity, before either is marked visible. Each
        // must still end up with its own three tabs.
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexCategoryPro1Fg firstPage = page(first);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexCategoryPro1Fg secondPage = page(host);
        firstPage.setUserVisibleHint(true);
        secondPage.setUserVisibleHint(true);
        ViewGroup firstTabs = (ViewGroup) ((ViewGroup) first.findViewById(R.id.vi)).getChildAt(0);
        await(() -> firstTabs.getChildCount() > 0 && tabs().getChildCount() > 0);
        assertEquals(3, firstTabs.getChildCount());
        assertEquals(3, tabs().getChildCount());
    }

    @Test
    public void serverDownShowsTheErrorBlockAndReloadShowsTheCategories() throws Exception {
        // With the server stopped before show, the error block must be visible, the loading view
        // R.id.nt gone and no tabs made.
        server.stop();
        show();
        assertEquals(View.VISIBLE, host.findViewById(R.id.ly).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.nt).getVisibility());
        assertEquals(0, tabs().getChildCount());

        // Reassigning the field lets tearDown stop the restarted instance.
        server = ApiServer.start();
        // R.id.ah is the reload button, which must bring up the tabs and the R.id.le block and
        // hide the error block.
        host.findViewById(R.id.ah).performClick();
        await(() -> tabs().getChildCount() > 0);
        assertEquals(3, tabs().getChildCount());
        assertEquals(View.GONE, host.findViewById(R.id.ly).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.le).getVisibility());
    }
}
