/*
 * Robolectric tests of the goods detail screen against a local API server started before and
 * stopped after each test. One test walks goods 1001 through the filled-in fields, the two-page
 * pager with detail pictures and comments, a favourite that persists across openings, and the
 * share, copy and buy buttons. The other covers goods without comments or detail pictures, the
 * repeating popup toast, a coupon amount with decimals, goods without extra text, and an unknown
 * id that leaves the screen empty but open.
 */
package com.sybezo.shoppingguide.app773026.activity.detail;

import static android.os.Looper.getMainLooper;
import static apistub.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sybezo.shoppingguide.app773026.R;
import com.sybezo.shoppingguide.app773026.activity.detail.fragment.CommentFragment;
import com.sybezo.shoppingguide.app773026.activity.detail.fragment.DetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SybezoProductDetailActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsGoodsAndItsActions() throws Exception {
        SybezoProductDetailActivity a = open("1001");
        // Goods data arrives asynchronously on the main thread, so the checks wait until the title
        // is set.
        await(() -> a.shopNameTv.getText().length() > 0);
        assertEquals("纯棉短袖T恤男夏季宽松上衣", a.shopNameTv.getText().toString());
        assertEquals("39.9", a.shopEndPriceTv.getText().toString());
        assertEquals("59.9", a.shopPriceTv.getText().toString());
        // The original price is struck through: one StrikethroughSpan covers its first four
        // characters, "59.9".
        assertEquals(1, ((Spanned) a.shopPriceTv.getText()).getSpans(0, 4, StrikethroughSpan.class).length);
        assertEquals("已售1.3万件", a.salesVolumeTv.getText().toString());
        assertEquals("包邮", a.shopSpecifTv.getText().toString());
        assertEquals("20元优惠券", a.couponContentTv.getText().toString());
        assertEquals("夏季新款，透气舒适", a.tvTakeName.getText().toString());
        assertEquals(2, a.shopBanner.getRealCount());

        // The pager fills later than the fields; a count of two means the comment page is kept.
        await(() -> a.viewPager.getAdapter().getCount() == 2);
        assertEquals(2, a.shopTablayout.getTabCount());
        a.viewPager.setCurrentItem(1);
        assertEquals(1, a.shopTablayout.getSelectedTabPosition());
        // pictures returns the first child of each page's root, so these count the detail images
        // and read the first comment row.
        assertEquals(2, pictures(a, DetailFragment.class).getChildCount());
        assertEquals("小王：质量不错，很舒服", ((TextView) pictures(a, CommentFragment.class).getChildAt(0)).getText().toString());

        // favourite: stored, icon changes; reopening shows it; a second tap removes it
        tap(a, R.id.collection_tv);
        assertEquals(R.mipmap.product_collection_selected, icon(a));
        // A fresh activity for the same goods must read the favourite from the database, showing
        // it was stored and not only toggled in the view.
        SybezoProductDetailActivity again = open("1001");
        assertEquals(R.mipmap.product_collection_selected, icon(again));
        tap(a, R.id.collection_tv);
        assertEquals(R.mipmap.product_collection_normal, icon(a));
        assertEquals(R.mipmap.product_collection_normal, icon(open("1001")));

        // once the buy word has come: share, copy, buy
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Share does nothing until the buy word has loaded, so the tap is retried inside the wait
        // until a clip appears.
        await(() -> {
            tap(a, R.id.share_tv);
            return cm.hasPrimaryClip();
        });
        // The order link is built from the running server's base, so the expected text follows
        // whatever base it reports.
        String link = server.base() + "/kz/1001";
        assertEquals("纯棉短袖T恤男夏季宽松上衣\n原价：59.9  券后：39.9\n下单口令：￥AbC1001￥\n下单链接：" + link,
                cm.getPrimaryClip().getItemAt(0).getText().toString());
        tap(a, R.id.add_cart_btn);
        assertEquals("￥AbC1001￥", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Buy opens the coupon link through an ACTION_VIEW intent, with the coupon amount as a
        // query parameter.
        tap(a, R.id.buy_now_btn);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.base() + "/coupon/1001?amount=20.0", opened.getDataString());
    }

    @Test
    public void goodsWithoutCommentsLosesCommentTabAndUnknownGoodsStays() throws Exception {
        SybezoProductDetailActivity a = open("1002");
        // Goods 1002 has no comments, so the comment tab is dropped and one tab remains.
        await(() -> a.shopTablayout.getTabCount() == 1 && a.shopNameTv.getText().length() > 0);
        assertEquals(1, a.viewPager.getAdapter().getCount());
        // no detail pictures: the banner images serve the detail page
        assertEquals(1, pictures(a, DetailFragment.class).getChildCount());
        // the popup: 1 s after resume, then every 10 s
        ShadowToast.reset();
        // Advancing 11 s of main looper time covers the toast at 1 s and the one at 11 s, giving
        // two.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("领券下单更优惠", ShadowToast.getTextOfLatestToast());

        SybezoProductDetailActivity cup = open("1004");
        await(() -> cup.couponContentTv.getText().length() > 0);
        assertEquals("5.9元优惠券", cup.couponContentTv.getText().toString());

        // a goods without special text still shows
        SybezoProductDetailActivity plain = open("1005");
        await(() -> plain.couponContentTv.getText().length() > 0);
        assertEquals("无线蓝牙耳机降噪", plain.shopNameTv.getText().toString());

        // An unknown id leaves the fields empty; tapping favourite and buy must neither finish the
        // screen nor start any activity.
        SybezoProductDetailActivity unknown = open("9999");
        await(() -> unknown.shopTablayout.getTabCount() == 1);
        assertEquals("", unknown.shopNameTv.getText().toString());
        tap(unknown, R.id.collection_tv);
        tap(unknown, R.id.buy_now_btn);
        assertFalse(unknown.isFinishing());
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
    }

    /**
     * Starts the detail screen for the goods id in the productId extra; setup takes it through
     * create, start and resume.
     */
    private static SybezoProductDetailActivity open(String goodsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SybezoProductDetailActivity.class).putExtra("productId", goodsId);
        return Robolectric.buildActivity(SybezoProductDetailActivity.class, i).setup().get();
    }

    private static void tap(SybezoProductDetailActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle(); // lets the debounced click listener take the next tap
    }

    private static int icon(SybezoProductDetailActivity a) {
        // Reads which resource the top compound drawable was made from, which identifies the
        // favourite icon state.
        return shadowOf(a.collectionTv.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /** The list inside a page's scroll view. */
    private static ViewGroup pictures(SybezoProductDetailActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ViewGroup) ((ViewGroup) f.getView()).getChildAt(0);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
