/*
 * Wraps a hair category as one row of a sectioned multi-type list, carrying the view type the
 * adapter uses to pick a layout and an optional attached view.
 */
package com.obrerex.hair.main.model;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.obrerex.hair.hair.model.HairCategory;

public class SectionMultipleItem extends SectionMultiEntity<HairCategory> implements MultiItemEntity {
    public static final int H_TEXT = 2;     // 与Header匹配的数据类型
    public static final int TEXT = 1;

    private int itemType;
    private HairCategory labelItem;
    private View mView;


    /**
     * The category goes both to the section entity base and to this class's own field;
     * setLabelItem later updates only the own field, not the base's copy.
     */
    public SectionMultipleItem(int itemType, HairCategory labelItem){
        super(labelItem);
        this.labelItem = labelItem;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HairCategory getLabelItem() {
        return labelItem;
    }

    public void setLabelItem(HairCategory labelItem) {
        this.labelItem = labelItem;
    }

    public View getmView() {
        return mView;
    }

    public void setmView(View mView) {
        this.mView = mView;
    }
}
