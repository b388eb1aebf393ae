// Stand-in for the Skeleton library's shown skeleton (the library is not served by a registry).
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
