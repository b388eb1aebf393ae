package com.sybezo.shoppingguide.app773026.bean.sybezo;

/** A goods' buy word (tao word) with its prices, share link and coupon link. */
public class SybezoTaoWordBean {
    public String tpwd;
    public String originalPrice;
    public String actualPrice;
    public String kuaiZhanUrl;
    public String couponClickUrl;

    public String getTpwd() {
        return tpwd;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getKuaiZhanUrl() {
        return kuaiZhanUrl;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }
}
