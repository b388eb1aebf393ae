/*
 * Binds the detail activity's views by id into its fields and wires its click handlers. Each view
 * is found with findRequiredView, cast with castView to the field's type, and stored on the
 * target. Five of those views, plus the back arrow, forward their clicks to target.onViewClicked
 * through a debouncing listener. unbind sets all 19 fields it filled back to null. The text passed
 * with each lookup names the field and method, so an error about a missing or wrongly typed view
 * says which binding failed.
 */
package com.sybezo.shoppingguide.app773026.activity.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sybezo.shoppingguide.app773026.R;

/**
 * Typed on T so the same binder serves the activity or any subclass of it.
 */
public class SybezoProductDetailActivity$$ViewBinder<T extends SybezoProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener below acts on the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        // castView returns whatever type the field needs, so a layout view of another type fails
        // here at bind time, not later at first use.
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.shop_tablayout, "field 'shopTablayout'");
        target.shopTablayout = finder.castView(view, R.id.shop_tablayout, "field 'shopTablayout'");
        view = finder.findRequiredView(source, R.id.shop_banner, "field 'shopBanner'");
        target.shopBanner = finder.castView(view, R.id.shop_banner, "field 'shopBanner'");
        view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv'");
        target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
        view = finder.findRequiredView(source, R.id.shop_end_price_tv, "field 'shopEndPriceTv'");
        target.shopEndPriceTv = finder.castView(view, R.id.shop_end_price_tv, "field 'shopEndPriceTv'");
        view = finder.findRequiredView(source, R.id.sales_volume_tv, "field 'salesVolumeTv'");
        target.salesVolumeTv = finder.castView(view, R.id.sales_volume_tv, "field 'salesVolumeTv'");
        view = finder.findRequiredView(source, R.id.shop_price_tv, "field 'shopPriceTv'");
        target.shopPriceTv = finder.castView(view, R.id.shop_price_tv, "field 'shopPriceTv'");
        view = finder.findRequiredView(source, R.id.shop_specif_tv, "field 'shopSpecifTv'");
        target.shopSpecifTv = finder.castView(view, R.id.shop_specif_tv, "field 'shopSpecifTv'");
        view = finder.findRequiredView(source, R.id.coupon_content_tv, "field 'couponContentTv'");
        target.couponContentTv = finder.castView(view, R.id.coupon_content_tv, "field 'couponContentTv'");
        view = finder.findRequiredView(source, R.id.coll_toolbar_layout, "field 'collToolbarLayout'");
        target.collToolbarLayout = finder.castView(view, R.id.coll_toolbar_layout, "field 'collToolbarLayout'");
        // The coupon row is both stored in a field and made clickable. The same onViewClicked
        // receives clicks from every wired view, so the View passed in is what tells the handler
        // which one was tapped.
        view = finder.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
        target.couponRl = finder.castView(view, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so one quick double tap doesn't run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.content_cl, "field 'contentCl'");
        target.contentCl = finder.castView(view, R.id.content_cl, "field 'contentCl'");
        view = finder.findRequiredView(source, R.id.add_cart_btn, "field 'addCartBtn' and method 'onViewClicked'");
        target.addCartBtn = finder.castView(view, R.id.add_cart_btn, "field 'addCartBtn' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onViewClicked'");
        target.buyNowBtn = finder.castView(view, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
        target.shareTv = finder.castView(view, R.id.share_tv, "field 'shareTv' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.collection_tv, "field 'collectionTv' and method 'onViewClicked'");
        target.collectionTv = finder.castView(view, R.id.collection_tv, "field 'collectionTv' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_take, "field 'llTake'");
        target.llTake = finder.castView(view, R.id.ll_take, "field 'llTake'");
        view = finder.findRequiredView(source, R.id.tv_take_name, "field 'tvTakeName'");
        target.tvTakeName = finder.castView(view, R.id.tv_take_name, "field 'tvTakeName'");
        view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart'");
        target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
        // The back arrow is looked up only to attach its click and has no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.viewPager = null;
        target.shopTablayout = null;
        target.shopBanner = null;
        target.shopNameTv = null;
        target.shopEndPriceTv = null;
        target.salesVolumeTv = null;
        target.shopPriceTv = null;
        target.shopSpecifTv = null;
        target.couponContentTv = null;
        target.collToolbarLayout = null;
        target.couponRl = null;
        target.contentCl = null;
        target.addCartBtn = null;
        target.buyNowBtn = null;
        target.shareTv = null;
        target.collectionTv = null;
        target.llTake = null;
        target.tvTakeName = null;
        target.llCart = null;
    }
}
