package com.obrerex.hair.hair.model;

import android.view.View;

/**
 * One hair colour of the colour grid. ivThumb is the selection mask of the grid cell the item was
 * last bound to; it is set by the adapter and never sent or stored.
 */
public class HairColorItem {

    private int id;
    private String name; //颜色名称
    private String imageUrl; //色卡图片地址
    private boolean selected;
    private transient View ivThumb;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public View getIvThumb() {
        return ivThumb;
    }

    public void setIvThumb(View ivThumb) {
        this.ivThumb = ivThumb;
    }
}
