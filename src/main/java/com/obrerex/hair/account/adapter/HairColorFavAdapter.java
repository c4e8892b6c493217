package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.base.util.ImageLoaderUtil;

import java.util.List;

/**
 * 发色收藏网格: one picture per item.
 */
public class HairColorFavAdapter extends BaseQuickAdapter<HairImageItem, BaseViewHolder> {

    public HairColorFavAdapter(int layoutResId, @Nullable List<HairImageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairImageItem item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageLoaderUtil.loadImageView(helper.itemView.getContext(), item.getImageUrl(), ivImage);
    }
}
