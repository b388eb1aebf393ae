/*
 * Holds one goods' detail as public fields with matching getters. Prices are BigDecimal, so
 * amounts keep their exact decimal digits. monthSales is a boxed Long and stays null when the
 * answer leaves it out. imgs, detailPics and specialText stay as the raw strings of the answer, so
 * the caller must split or parse them before showing them.
 */
package com.sybezo.shoppingguide.app773026.bean.sybezo;

import java.math.BigDecimal;

/** A goods as the detail screen shows it. imgs: comma-separated URLs; detailPics: a JSON array of {"img": url}; specialText: a JSON array of strings. */
public class SybezoGoodsDetailBean {
    public String goodsId;
    public String title;
    public String mainPic;
    public String imgs;
    public String detailPics;
    public BigDecimal originalPrice;
    public BigDecimal actualPrice;
    public BigDecimal couponPrice;
    public Long monthSales;
    public String specialText;
    public String desc;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getImgs() {
        return imgs;
    }

    public String getDetailPics() {
        return detailPics;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public Long getMonthSales() {
        return monthSales;
    }

    public String getSpecialText() {
        return specialText;
    }

    public String getDesc() {
        return desc;
    }
}
