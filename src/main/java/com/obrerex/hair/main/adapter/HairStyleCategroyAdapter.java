/*
 * Quick adapter over a list of HairCategory items: convert casts each item and hands it to
 * convertCategory, which binds nothing here and is the hook a subclass overrides to fill a row.
 */
package com.obrerex.hair.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.hair.model.HairCategory;

import java.util.List;

public class HairStyleCategroyAdapter extends BaseQuickAdapter {
    public HairStyleCategroyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be a HairCategory, or this cast throws ClassCastException.
        convertCategory(helper, (HairCategory) item);
    }

    protected void convertCategory(BaseViewHolder helper, HairCategory item) {

    }
}
