/*
 * Tests the favourites page IndexCollectFragment inside a small host activity. Favourites are
 * written straight into the DbManager database, and goods details come from a fresh ApiServer.
 * Signed out, the page opens the sign-in screen once and shows R.id.o1. After sign-in it lists the
 * stored favourites newest first, with the total count in R.id.wj and the invalid count in
 * R.id.wn. Further tests cover goods the server lacks being counted as invalid and deleted, manage
 * mode with its select-all and per-row checkboxes, and the error block with its reload button. The
 * counts are polled because the page fills them in from server replies.
 */
package com.telrono.shoppingguide.page.index.favorite;

import static apistub.Await.await;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.personal.login.UserLoginActivity;
import com.telrono.shoppingguide.util.common.LoginUtils;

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
import z0.DbManager;
import z0.FavoriteEntity;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {
    /** Hosts the page the way the launcher does. */
    public static class Host extends FragmentActivity {
        /**
         * Kept so that tests can switch the page's visible hint, which drives its loading.
         */
        IndexCollectFragment page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            page = IndexCollectFragment.newInstance("collect");
            // commitNow attaches the fragment synchronously, so its views exist once setup
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }
    }

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Stores a favourite as the goods detail screen does. */
    private static void favourite(String goodsId) {
        // Runs before every DAO use. This helper may be the first database access in a test.
        DbManager.init(RuntimeEnvironment.getApplication());
        FavoriteEntity e = new FavoriteEntity();
        e.setGoodsId(goodsId);
        // Each favourite gets a title of "goods " plus its id, an image URL built from the id, and
        // type 1.
        e.setImage("http://127.0.0.1/img/" + goodsId + ".png");
        e.setTitle("goods " + goodsId);
        e.setType(1);
        DbManager.getInstance().getDao().insert(e);
    }

    private static List<String> stored() {
        List<String> ids = new ArrayList<>();
        for (FavoriteEntity e : DbManager.getInstance().getDao().queryAll()) {
            ids.add(e.getGoodsId());
        }
        return ids;
    }

    private static Host show() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Marking the page visible is what starts its loading.
        host.page.setUserVisibleHint(true);
        return host;
    }

    private static RecyclerView rows(Host host) {
        // The list gets no layout pass by itself here, so it is measured and laid out at 480 by
        // 800 to create its row views; child 0 is the top row.
        RecyclerView list = host.findViewById(R.id.ve);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(Host host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutTheSignInOpensOnceThenTheFavouritesAreListedNewestFirst() throws Exception {
        favourite("1001");
        favourite("1002");
        Host host = show();
        // Runs the work queued by the visible hint, which is where the sign-in start is recorded.
        shadowOf(getMainLooper()).idle();
        Intent signIn = shadowOf(host).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(View.VISIBLE, host.findViewById(R.id.o1).getVisibility());
        // Hiding and then showing the page again must not open sign-in a second time.
        host.page.setUserVisibleHint(false);
        host.page.setUserVisibleHint(true);
        assertNull(shadowOf(host).getNextStartedActivity());

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(login.isFinishing());
        await(() -> "2".equals(text(host, R.id.wj)));
        assertEquals("2", text(host, R.id.wj));
        assertEquals("0", text(host, R.id.wn));
        assertEquals(View.GONE, host.findViewById(R.id.o1).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.nt).getVisibility());
        // 1002 was stored last, so as the newest it must be the top row.
        View newest = rows(host).getChildAt(0);
        assertEquals("goods 1002", ((TextView) newest.findViewById(R.id.collect_title)).getText().toString());
        newest.performClick();
        assertEquals("1002", shadowOf(host).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void aGoodsTheServerNoLongerHasIsInvalidAndTheInvalidChoiceDeletesIt() throws Exception {
        // Signs in directly, which skips the sign-in screen.
        LoginUtils.login(RuntimeEnvironment.getApplication());
        favourite("1001");
        favourite("1002");
        favourite("1003");
        JsonArray goods = server.data.getAsJsonArray("goods");
        // Removes the server's second goods so that one of the three favourites has no goods
        // behind it. The final stored list shows that 1002 is the one counted invalid.
        goods.remove(1);
        Host host = show();
        await(() -> "1".equals(text(host, R.id.wn)));
        assertEquals("3", text(host, R.id.wj));
        assertEquals("1", text(host, R.id.wn));

        // R.id.lj enters manage mode, which shows the delete bar R.id.li.
        host.findViewById(R.id.lj).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.li).getVisibility());
        // Choosing the invalid-goods box R.id.ax must leave the select-all box R.id.aw unchecked.
        host.findViewById(R.id.ax).performClick();
        assertTrue(((CheckBox) host.findViewById(R.id.ax)).isChecked());
        assertFalse(((CheckBox) host.findViewById(R.id.aw)).isChecked());
        // Delete removes only the invalid favourite, so the total falls from 3 to 2 and the
        // invalid count to 0.
        host.findViewById(R.id.li).performClick();
        await(() -> "2".equals(text(host, R.id.wj)));
        assertEquals("0", text(host, R.id.wn));
        assertEquals(List.of("1003", "1001"), stored());
    }

    @Test
    public void managingSelectingOneAndDeletingLeavesTheOther() throws Exception {
        LoginUtils.login(RuntimeEnvironment.getApplication());
        favourite("1001");
        favourite("1002");
        Host host = show();
        await(() -> "2".equals(text(host, R.id.wj)));
        host.findViewById(R.id.lj).performClick();
        assertEquals("完成", text(host, R.id.wp));
        CheckBox all = host.findViewById(R.id.aw);
        // Select-all toggles on, then off again.
        all.performClick();
        assertTrue(all.isChecked());
        all.performClick();
        assertFalse(all.isChecked());

        View newest = rows(host).getChildAt(0);
        // In manage mode a row click ticks its checkbox instead of opening the goods.
        newest.performClick();
        assertTrue(((CheckBox) newest.findViewById(R.id.collect_check)).isChecked());
        assertNull(shadowOf(host).getNextStartedActivity());
        host.findViewById(R.id.li).performClick();
        // Deleting the one selected row leaves a single row, both on screen and in the database.
        await(() -> "1".equals(text(host, R.id.wj)));
        assertEquals(1, rows(host).getAdapter().getItemCount());
        assertEquals(List.of("1001"), stored());
    }

    @Test
    public void aFailingLoadShowsTheErrorBlockWhoseButtonReloads() throws Exception {
        LoginUtils.login(RuntimeEnvironment.getApplication());
        favourite("1001");
        // The favourite is stored while the server is still up; the server is stopped only before
        // the page loads.
        server.stop();
        Host host = show();
        View error = host.findViewById(R.id.ly);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.nt).getVisibility());

        server = ApiServer.start();
        host.findViewById(R.id.ah).performClick();
        // The loading view appears as soon as reload is clicked, before any reply arrives.
        assertEquals(View.VISIBLE, host.findViewById(R.id.nt).getVisibility());
        await(() -> "1".equals(text(host, R.id.wj)));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.nt).getVisibility());
    }
}
