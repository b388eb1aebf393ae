// Stand-in for ConvenientBanner's item click listener (its shortened name a_2, onItemClick as a).
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
