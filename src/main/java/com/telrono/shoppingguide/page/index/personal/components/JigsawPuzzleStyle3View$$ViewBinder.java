/*
 * Looks up the root layout and three image views by id in the source, casts each to its field type
 * and assigns it to the target. unbind sets all four fields back to null. Every lookup is
 * required, so a layout missing any of these ids fails during bind with the quoted field
 * description, and no later field is assigned.
 */
package com.telrono.shoppingguide.page.index.personal.components;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.umeng.R;

public class JigsawPuzzleStyle3View$$ViewBinder<T extends JigsawPuzzleStyle3View> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root= (LinearLayout)finder.castView(view,R.id.root,"field 'root'");
        view = (View)
        finder.findRequiredView(source, com.sybezo.shoppingguide.app773026.R.id.img1, "field 'img1'");
        target.img1= (SuperDraweeView)finder.castView(view, com.sybezo.shoppingguide.app773026.R.id
        .img1, "field 'img1'");
        view = (View)
        finder.findRequiredView(source, com.sybezo.shoppingguide.app773026.R.id.img2, "field 'img2'");
        target.img2= (SuperDraweeView)finder.castView(view, com.sybezo.shoppingguide.app773026.R.id
        .img2, "field 'img2'");
        view = (View)
        finder.findRequiredView(source, com.sybezo.shoppingguide.app773026.R.id.img3, "field 'img3'");
        target.img3= (SuperDraweeView)finder.castView(view, com.sybezo.shoppingguide.app773026.R.id
        .img3, "field 'img3'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears the same four fields that bind set, so the target keeps no view references
        // after it.
        target.root=null;
        target.img1=null;
        target.img2=null;
        target.img3=null;
    }
}
