/*
 * Binds settings rows by reusing the menu-row binding and then filling the right-hand value text.
 */
package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.SettingItem;

import java.util.List;

/**
 * 设置列表: the menu row, plus its value text (e.g. cache size).
 */
public class SettingAdapter extends UserItemAdapter<SettingItem> {

    public SettingAdapter(int layoutResId, @Nullable List<SettingItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItem item) {
        super.convert(helper, item);
        // This runs after super.convert, which blanks tv_content. A null content, such as before
        // the cache size is set, leaves it empty instead of showing stale text.
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
    }
}
