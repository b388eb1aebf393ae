// Stand-in for SwipeToLoadLayout's refresh listener under the shortened name c_2 (onRefresh as k_);
// SwipeToLoadLayout.setOnRefreshListener takes it as an OnRefreshListener.
package com.aspsine.swipetoloadlayout;

public interface c_2 extends OnRefreshListener {
    void k_();

    @Override
    default void onRefresh() {
        k_();
    }
}
