package com.telrono.shoppingguide.page.goods;

/** One goods in a list, as the API answers it. */
public class GoodsItem {
    public String goodsId;
    public String title;
    public String mainPic;
    public double actualPrice;
}
