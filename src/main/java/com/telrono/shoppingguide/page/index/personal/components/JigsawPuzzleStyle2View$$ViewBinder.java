/*
 * Finds the view's root and recyclerView children by id, casts each to its field type and stores
 * it on the target; unbind sets both fields back to null.
 */
package com.telrono.shoppingguide.page.index.personal.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.umeng.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the inflated layout lacks
        // this id.
        view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root= (LinearLayout)finder.castView(view,R.id.root,"field 'root'");
        view = (View)
        finder.findRequiredView(source, com.sybezo.shoppingguide.app773026.R.id.recycerview, "field 'recyclerView'");
        target.recyclerView= (RecyclerView)finder.castView(view, com.sybezo.shoppingguide.app773026.R.id
        .recycerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.root=null;
        target.recyclerView=null;
    }
}
