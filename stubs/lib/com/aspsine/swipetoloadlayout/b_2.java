// Stand-in for SwipeToLoadLayout's refresh listener (its shortened name b_2, onRefresh as f_).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
