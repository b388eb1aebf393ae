/*
 * Shows the goods' detail pictures in a scrolling vertical column. Each picture is full width,
 * with its height following the picture's proportions. The pictures may arrive before or after the
 * view exists: initData stores the list and draws only once the column has been created, and
 * onCreateView draws whatever list is stored.
 */
package com.sybezo.shoppingguide.app773026.activity.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** The detail page: the goods' detail pictures, one under another. */
public class DetailFragment extends Fragment {
    /**
     * Starts as an empty list, so a view created before initData draws nothing instead of failing.
     */
    private List<String> pics = new ArrayList<>();
    private LinearLayout box;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView scroll = new NestedScrollView(inflater.getContext());
        box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(box);
        show();
        return scroll;
    }

    /** Shows the pictures; before the view exists they are kept until it is created. */
    public void initData(List<String> pics) {
        this.pics = pics;
        if (box != null) {
            show();
        }
    }

    private void show() {
        // Removes the old pictures first, so a second initData replaces the column rather than
        // appending to it.
        box.removeAllViews();
        for (String url : pics) {
            ImageView iv = new ImageView(box.getContext());
            iv.setAdjustViewBounds(true);
            box.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Glide.with(box.getContext()).load(url).into(iv);
        }
    }
}
