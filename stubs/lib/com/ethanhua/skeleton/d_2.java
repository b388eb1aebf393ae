// Stand-in for the Skeleton library's builder (shortened name d_2): d_2.a(view) binds a view,
// a(layout) names the skeleton layout, a() shows it over the view. Shimmer, duration, colour and
// angle are taken and not drawn.
package com.ethanhua.skeleton;

import android.view.View;

public class d_2 {
    private final View view;
    private int layout;

    private d_2(View view) {
        this.view = view;
    }

    public static d_2 a(View view) {
        return new d_2(view);
    }

    public d_2 a(int layoutRes) {
        layout = layoutRes;
        return this;
    }

    public d_2 a(boolean shimmer) {
        return this;
    }

    public d_2 b(int colorRes) {
        return this;
    }

    public d_2 c(int duration) {
        return this;
    }

    public d_2 d(int angle) {
        return this;
    }

    public e_2 a() {
        return new e_2(view, layout);
    }
}
