package com.obrerex.hair.hair.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.base.util.ImageLoaderUtil;

import java.util.List;

/**
 * Hairstyle grid cells: the style picture and a mask shown over the selected style. Each item keeps
 * the mask of the cell it was bound to, so a tap handler can hide the masks of all items.
 */
public class HairStyleTopAdapter extends BaseQuickAdapter<HairImageItem, BaseViewHolder> {

    public HairStyleTopAdapter(int layoutResId, @Nullable List<HairImageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairImageItem item) {
        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        ImageLoaderUtil.loadImageView(mContext, item.getImageUrl(), ivThumb);

        RelativeLayout mask = helper.getView(R.id.iv_mask);
        // Set on every bind, because a recycled cell may still show another item's selection.
        mask.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        item.setIvThumb(mask);
    }
}
