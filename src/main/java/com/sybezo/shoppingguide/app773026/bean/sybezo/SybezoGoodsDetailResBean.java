package com.sybezo.shoppingguide.app773026.bean.sybezo;

/** The goods detail answer: code 0 and the goods, or an error code. */
public class SybezoGoodsDetailResBean {
    public int code;
    public SybezoGoodsDetailBean data;

    public int getCode() {
        return code;
    }

    public SybezoGoodsDetailBean getData() {
        return data;
    }
}
