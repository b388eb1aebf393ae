// Stand-in for the Skeleton library's skeleton over one view: the skeleton layout is added over the
// bound view in its parent, and hide() takes it away again. Shimmer, colour, duration and angle are
// taken and not drawn.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View skeleton;

    ViewSkeletonScreen(View view, int layout) {
        ViewGroup parent = (ViewGroup) view.getParent();
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        parent.addView(skeleton, parent.indexOfChild(view) + 1);
    }

    @Override
    public void hide() {
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            parent.removeView(skeleton);
        }
    }

    public static class Builder {
        private final View view;
        private int layout;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            layout = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder color(int colorRes) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            return new ViewSkeletonScreen(view, layout);
        }
    }
}
