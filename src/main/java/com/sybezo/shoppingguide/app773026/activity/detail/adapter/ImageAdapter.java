/*
 * Feeds a banner with image URLs. The banner creates the holders, and this adapter only has Glide
 * load each URL into the holder's image view using the context given at construction.
 */
package com.sybezo.shoppingguide.app773026.activity.detail.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** The banner's images, loaded from their URLs. */
public class ImageAdapter extends BannerImageAdapter<String> {
    private final Context context;

    public ImageAdapter(Context context, List<String> urls) {
        super(urls);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        Glide.with(context).load(url).into(holder.imageView);
    }
}
