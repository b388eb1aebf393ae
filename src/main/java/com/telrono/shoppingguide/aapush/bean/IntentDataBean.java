package com.telrono.shoppingguide.aapush.bean;

import java.io.Serializable;

/** What a push that opens the app carries: its type (6 a home tab by its url, 13 the first home page afresh) and url. */
public class IntentDataBean implements Serializable {
    private final int type;
    private final String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
