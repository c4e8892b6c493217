/*
 * Binds each ShareItem to one grid cell: convert puts the item's icon into iv_icon and its title
 * into tv_title of the layout given to the constructor.
 */
package com.obrerex.hair.share.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.share.model.ShareItem;

import java.util.List;

/**
 * 分享渠道网格: icon and label of each channel.
 */
public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    /**
     * The layout passed here must contain iv_icon and tv_title.
     */
    public ShareAdapter(int layoutResId, @Nullable List<ShareItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ivIcon.setImageResource(item.getResId());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
