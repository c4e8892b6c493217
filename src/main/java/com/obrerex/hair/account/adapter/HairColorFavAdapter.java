package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;

import com.obrerex.hair.account.model.HairImageItem;

import java.util.List;

/**
 * 发色收藏网格: the same picture grid as the hair-style favourites.
 */
public class HairColorFavAdapter extends HairStyleFavAdapter {

    public HairColorFavAdapter(int layoutResId, @Nullable List<HairImageItem> data) {
        super(layoutResId, data);
    }
}
