/*
 * Robolectric tests of the brand page against a local API server that each test starts and stops.
 * They open the page from a brand jump or a bare intent and check one tab per column, each
 * column's brands with their goods, the preselected column and the title. They also cover recovery
 * through the retry view when the server is down, pull-to-refresh, two pages loading at once, and
 * the share dialog's copy, share intents and failure toasts. Helpers wait for asynchronous
 * answers, find pages by the pager's fragment tags, and lay lists out so their rows exist.
 */
package com.telrono.shoppingguide.page.brand;

import static apistub.Await.await;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.JsonObject;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.ui.widget.HackyViewPager;
import com.telrono.shoppingguide.util.navigation.jump.JumpHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BrandPageTest {
    /**
     * The short link the share tests expect in the clipboard and in the share text.
     */
    private static final String SHORT_URL = "https://s.shopguide.example/b4";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BrandActivity open(Intent intent) throws InterruptedException {
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        await(() -> tabs(activity).getChildCount() > 0);
        return activity;
    }

    private static ViewGroup tabs(BrandActivity activity) {
        // The TabLayout's first child is the strip holding one view per tab.
        return (ViewGroup) activity.getTabLayout().getChildAt(0);
    }

    private static View page(BrandActivity activity, int position) {
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, so
        // a page is found without going through the adapter.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** The page's brand list, once its answer is in, laid out. */
    private static RecyclerView brands(BrandActivity activity, int position, int count) throws InterruptedException {
        RecyclerView list = page(activity, position).findViewById(R.id.swipe_target);
        // Waits for the column's answer, then measures and lays out the list at 480x1600 so
        // RecyclerView creates row views to inspect.
        await(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void opensFromTheBrandJumpWithOneTabPerColumnAndListsEachColumnsBrandsAndGoods() throws Exception {
        // A plain activity is the jump's origin, so the intent JumpHandler starts can be captured
        // and handed to BrandActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpBean jump = new JumpBean();
        // Jump type 4 with value 501 leads to the brand page; the title passed to the jump becomes
        // the page title.
        jump.setJump_type(4);
        jump.setJump_value("501");
        JumpHandler.jump(host, jump, "大牌精选");
        BrandActivity activity = open(shadowOf(host).getNextStartedActivity());

        assertEquals("大牌精选", activity.getTitleView().getText().toString());
        assertEquals(2, tabs(activity).getChildCount());
        assertEquals("服饰鞋包", ((TextView) tabs(activity).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.load_status_view).getVisibility());

        // Column 0 lists two brands; the first brand's goods row holds two items, and the second
        // of them opens goods 1003.
        View brand = brands(activity, 0, 2).getChildAt(0);
        assertEquals("棉语", text(brand, R.id.brand_name));
        RecyclerView goods = brand.findViewById(R.id.brand_goods);
        assertEquals(2, goods.getChildCount());
        goods.getChildAt(1).performClick();
        assertEquals("1003", shadowOf(activity).getNextStartedActivity().getStringExtra("productId"));

        // Tapping the second tab moves the pager, and that column's list holds a single brand.
        tabs(activity).getChildAt(1).performClick();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals("居家匠", text(brands(activity, 1, 1).getChildAt(0), R.id.brand_name));
    }

    @Test
    public void opensOnTheColumnOfTheJumpsBrandAndWithoutATitleShowsTheApisTitle() throws Exception {
        // With no title extra the API's title shows, and the column of brand 503 is preselected as
        // page 1.
        BrandActivity activity = open(new Intent().putExtra("intent_brand_id", "503"));
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals("品牌特卖", activity.getTitleView().getText().toString());
    }

    @Test
    public void twoBrandPagesOpenAtOnceEachFillTheirOwnPager() throws Exception {
        // Both pages start with the server down so each shows its retry view, then both retry
        // before either answer arrives; each pager must still get its own two columns.
        server.stop();
        BrandActivity first = Robolectric.buildActivity(BrandActivity.class, new Intent()).setup().get();
        BrandActivity second = Robolectric.buildActivity(BrandActivity.class, new Intent()).setup().get();
        // Child 1 of the load status view is the retry view, shown once a load fails.
        View firstRetry = ((ViewGroup) first.findViewById(R.id.load_status_view)).getChildAt(1);
        View secondRetry = ((ViewGroup) second.findViewById(R.id.load_status_view)).getChildAt(1);
        await(() -> firstRetry.getVisibility() == View.VISIBLE && secondRetry.getVisibility() == View.VISIBLE);
        server = ApiServer.start();
        // both ask again before either answer is shown
        firstRetry.performClick();
        secondRetry.performClick();
        await(() -> tabs(first).getChildCount() > 0 && tabs(second).getChildCount() > 0);
        assertEquals(2, ((HackyViewPager) first.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(2, ((HackyViewPager) second.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void withTheServerDownTheErrorStateShowsAndRetryLoadsAgain() throws Exception {
        server.stop();
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, new Intent()).setup().get();
        ViewGroup status = activity.findViewById(R.id.load_status_view);
        await(() -> status.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, status.getVisibility());

        server = ApiServer.start();
        status.getChildAt(1).performClick();
        await(() -> tabs(activity).getChildCount() == 2);
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void refreshReloadsTheColumnAndAFailedRefreshShowsTheErrorUntilARetryWithTheSkeleton() throws Exception {
        BrandActivity activity = open(new Intent());
        brands(activity, 0, 2);
        SwipeToLoadLayout swipe = page(activity, 0).findViewById(R.id.swipeToLoadLayout);
        // Adding brand 503 to column 0 in the server's data makes the next answer list three
        // brands.
        server.data.getAsJsonArray("brandColumns").get(0).getAsJsonObject().getAsJsonArray("brandIds").add(503);
        // Starting a refresh by hand reloads the column; the refreshing state must end once the
        // new list shows.
        swipe.setRefreshing(true);
        brands(activity, 0, 3);
        assertFalse(swipe.isRefreshing());

        server.stop();
        // A refresh with the server down also ends the refreshing state, and shows the page's
        // error view instead.
        swipe.setRefreshing(true);
        ViewGroup status = page(activity, 0).findViewById(R.id.load_status_view);
        await(() -> status.getVisibility() == View.VISIBLE);
        assertFalse(swipe.isRefreshing());

        server = ApiServer.start();
        ViewGroup root = (ViewGroup) page(activity, 0);
        // The retry adds a skeleton view to the page root while loading, so the child count rises
        // by one and falls back when the answer is in.
        int views = root.getChildCount();
        status.getChildAt(1).performClick();
        assertEquals("the skeleton shows while loading", views + 1, root.getChildCount());
        await(() -> root.getChildCount() == views);
        assertEquals(View.GONE, status.getVisibility());
        brands(activity, 0, 2);
    }

    private static Intent share(BrandActivity activity, int type) throws InterruptedException {
        // Opens the share dialog and taps the target whose view tag is the given type; every type
        // except 4 starts an activity, which is awaited.
        activity.findViewById(R.id.image_share).performClick();
        await(() -> dialog(activity) != null);
        dialog(activity).findViewWithTag(type).performClick();
        // Runs posted main-thread work so the tap's effects land before the checks.
        shadowOf(getMainLooper()).idle();
        if (type != 4) {
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The share dialog's view once it is shown. */
    private static View dialog(BrandActivity activity) {
        // Null until the dialog fragment is added, so waits can poll it.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
        return f == null || !f.isAdded() ? null : f.getView();
    }

    @Test
    public void shareCopiesTheShortLinkOrHandsTitleAndLinkToThePlatformsShareIntent() throws Exception {
        BrandActivity activity = open(new Intent());
        share(activity, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHORT_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Type 1 sends text to a fixed app package, types 2 and 7 address two fixed share
        // activities of another app, and type 3 wraps a plain text intent in a chooser.
        Intent qq = share(activity, 1);
        assertEquals(Intent.ACTION_SEND, qq.getAction());
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // The (?s) flag lets .* span the newline between the share text and the link.
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).matches("(?s)品牌特卖，大牌好券天天领\n.*" + SHORT_URL));
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share(activity, 2).getComponent().getClassName());
        Intent moments = share(activity, 7);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moments.getComponent().getClassName());
        assertTrue(moments.getStringExtra(Intent.EXTRA_TEXT).endsWith(SHORT_URL));
        Intent chooser = share(activity, 3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("品牌特卖，大牌好券天天领" + SHORT_URL, text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMissingSharePictureOrShareContentShowsAToast() throws Exception {
        BrandActivity activity = open(new Intent());
        JsonObject content = server.data.getAsJsonArray("shareContents").get(0).getAsJsonObject();
        // Pointing the share image at a port nothing serves makes the download fail, so the
        // picture share shows a toast instead of starting an activity.
        content.addProperty("img", "http://127.0.0.1:1/none.png");
        activity.findViewById(R.id.image_share).performClick();
        await(() -> dialog(activity) != null);
        dialog(activity).findViewWithTag(2).performClick();
        await(() -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With the page field changed, the page finds no share content and shows a failure toast
        // when the dialog is opened.
        content.addProperty("page", "Other");
        activity.findViewById(R.id.image_share).performClick();
        await(() -> "获取分享内容失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
