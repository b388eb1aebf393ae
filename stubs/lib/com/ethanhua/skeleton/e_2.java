// Stand-in for the Skeleton library's shown skeleton (shortened name e_2): the skeleton layout is
// added over the bound view in its parent; b() (hide) takes it away again.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    private final View skeleton;

    e_2(View view, int layout) {
        ViewGroup parent = (ViewGroup) view.getParent();
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        parent.addView(skeleton, parent.indexOfChild(view) + 1);
    }

    public void b() {
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            parent.removeView(skeleton);
        }
    }
}
