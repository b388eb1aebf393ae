/*
 * Holds one entry of a category page, filled through setters; CategoryLevel2FgAdapter picks its
 * layout from item_type and shows its title and pic.
 */
package com.telrono.shoppingguide.page.index.category.bean;

import com.dtk.lib_base.entity.JumpBean;

/** One item of a category page: item_type 4 header, 2 banner, 1 sub-category; it jumps like a JumpBean. */
public class CategoryLevel2 extends JumpBean {
    private int parentPosition;
    private int c_id;
    /**
     * 4 is a full-row header, 2 a full-row banner, 1 one of three columns; any other value is
     * drawn as a sub-category cell spanning the row.
     */
    private int item_type;
    private String title;
    private String pic;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
