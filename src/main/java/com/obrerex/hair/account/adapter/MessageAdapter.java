/*
 * Fills each message row with its title and text; messageUrl is not used by this binding.
 */
package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.MessageItem;

import java.util.List;

/**
 * 消息列表: title and text of each message.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItem item) {
        // Rows are recycled, so both texts are set on every bind to overwrite the previous item's
        // values.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
