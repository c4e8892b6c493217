/*
 * Binds menu rows of any UserIndexIItem subtype: the icon resource, the label, a cleared value
 * text and an arrow shown only when the item's arrow field is 1. Subclasses extend convert to fill
 * the value.
 */
package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.UserIndexIItem;

import java.util.List;

/**
 * 我的首页菜单: icon, label and an arrow when arrow is 1.
 */
public class UserItemAdapter<T extends UserIndexIItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public UserItemAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ivIcon.setImageResource(item.getResId());
        helper.setText(R.id.tv_label, item.getLabel());
        // This is cleared so recycled rows never keep an old value; SettingAdapter sets its own
        // afterwards.
        helper.setText(R.id.tv_content, "");
        // Any arrow value other than 1, such as 0 or 2, hides the arrow and removes its space.
        helper.getView(R.id.iv_arrow).setVisibility(item.getArrow() == 1 ? View.VISIBLE : View.GONE);
    }
}
