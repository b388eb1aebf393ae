/*
 * Builds the comment page in code as a scrolling vertical column with one padded text per comment,
 * reading nick, a full-width colon, then the content. The list comes from the fragment's arguments
 * under the key data. The caller must set arguments holding a serializable list of comments before
 * the view is created.
 */
package com.sybezo.shoppingguide.app773026.activity.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import java.util.List;

import m0.CommentListResBean;

/** The comment page: the comments passed in the arguments under "data". */
public class CommentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView scroll = new NestedScrollView(inflater.getContext());
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(box);
        List<CommentListResBean.CommentBean> comments =
                (List<CommentListResBean.CommentBean>) getArguments().getSerializable("data");
        // An empty list leaves an empty, scrollable page.
        for (CommentListResBean.CommentBean c : comments) {
            TextView tv = new TextView(box.getContext());
            tv.setPadding(32, 24, 32, 24);
            tv.setText(c.nick + "：" + c.content);
            box.addView(tv);
        }
        return scroll;
    }
}
