package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.SettingItem;

import java.util.List;

/**
 * 设置列表: icon, label, value text (e.g. cache size) and an arrow when arrow is 1.
 */
public class SettingAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {

    public SettingAdapter(int layoutResId, @Nullable List<SettingItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItem item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ivIcon.setImageResource(item.getResId());
        helper.setText(R.id.tv_label, item.getLabel());
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        helper.getView(R.id.iv_arrow).setVisibility(item.getArrow() == 1 ? View.VISIBLE : View.GONE);
    }
}
