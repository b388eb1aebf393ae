/*
 * Keeps three pages in one container, creating each the first time its bottom button is tapped and
 * afterwards only hiding and showing them, so a page keeps its state while another is shown. After
 * a recreation the pages are found again by the tags page0 to page2, and the saved index brings
 * back the same page. A new intent goes to the page in front, and the back key is offered to the
 * home or category page before the default handling.
 */
package com.telrono.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.sybezo.shoppingguide.app773026.R;
import com.telrono.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.telrono.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.telrono.shoppingguide.page.index.home.IndexHomeFragment;
import com.telrono.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The start: the home, category and favourites pages over a bottom bar that switches between them.
 * The shown page is told it is visible, the one left that it is hidden.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * The order matters: a button's index here is its page's index in pages, in the tag and in
     * show().
     */
    private static final int[] BUTTONS = {R.id.index_home, R.id.index_category, R.id.index_collect};
    /**
     * A slot stays null until its page is first shown, or is found by tag after a recreation.
     */
    private final BaseChildFragment[] pages = new BaseChildFragment[3];
    /**
     * -1 means no page has been shown yet, so the first show() call always proceeds and tells no
     * page it is hidden.
     */
    private int shown = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_activity);
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < BUTTONS.length; i++) {
            // After a recreation the fragment manager has restored the pages under these tags; on
            // a first start all three are null and show() creates them when needed.
            pages[i] = (BaseChildFragment) manager.findFragmentByTag("page" + i);
            findViewById(BUTTONS[i]).setOnClickListener(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After onStart, so that the first page has its view when it is told it is visible.
        show(savedInstanceState == null ? 0 : savedInstanceState.getInt("shown"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A recreated activity starts with shown at -1, so show() with this saved index still runs
        // and marks the page visible again.
        outState.putInt("shown", shown);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < BUTTONS.length; i++) {
            if (v.getId() == BUTTONS[i]) {
                // A tap on home while home is shown refreshes it instead; a tap on the shown
                // category or favourites button reaches show(), which returns at once.
                if (i == shown && i == 0) {
                    IndexHomeFragment.refreshContent();
                } else {
                    show(i);
                }
            }
        }
    }

    private void show(int index) {
        if (index == shown) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created on first use only; the tag lets onCreate find it again after a recreation.
        if (pages[index] == null) {
            pages[index] = index == 0 ? IndexHomeFragment.newInstance("home")
                    : index == 1 ? IndexCategoryPro1Fg.newInstance() : IndexCollectFragment.newInstance("collect");
            transaction.add(R.id.index_content, pages[index], "page" + index);
        }
        // Every other page that exists is hidden, and each button is coloured bl if it belongs to
        // the page being shown and aj otherwise.
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null && i != index) {
                transaction.hide(pages[i]);
            }
            ((Button) findViewById(BUTTONS[i])).setTextColor(getResources().getColor(i == index ? R.color.bl : R.color.aj));
        }
        // commitNow runs the transaction at once, so a newly added page is in place before it is
        // told it is visible.
        transaction.show(pages[index]).commitNow();
        // Skipped on the first call, when no page was shown before.
        if (shown >= 0) {
            pages[shown].setUserVisibleHint(false);
        }
        pages[index].setUserVisibleHint(true);
        shown = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent makes later getIntent calls see the new intent before it is handed to the page
        // in front.
        pages[shown].onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // A made-up key-down event, so the pages' key handlers can also serve the back button.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The home page closes its open grid panel first; the category page lets the back key through.
        boolean used = shown == 0 ? IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, event)
                : shown == 1 && IndexCategoryPro1Fg.isNotBackKey(KeyEvent.KEYCODE_BACK, event);
        // On the favourites page, and when either handler answers false, the default back handling
        // runs.
        if (!used) {
            super.onBackPressed();
        }
    }
}
