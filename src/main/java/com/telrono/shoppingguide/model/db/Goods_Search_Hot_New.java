package com.telrono.shoppingguide.model.db;

import java.io.Serializable;

/** A search word: a hot word of the API (assign == 1 marks the one shown in the search bars) or a history entry. */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private String describe;
    private int act;
    private int type;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
