/*
 * Binds recharge packages to list rows: the coin count with a 金币 suffix, the display price, and
 * the bonus text, whose view is hidden when there is no bonus.
 */
package com.obrerex.hair.account.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.ChargeItem;

import java.util.List;

/**
 * 充值套餐列表: coins, bonus text (hidden when empty) and price.
 */
public class ChargeAdapter extends BaseQuickAdapter<ChargeItem, BaseViewHolder> {

    public ChargeAdapter(int layoutResId, @Nullable List<ChargeItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItem item) {
        // Coin is kept as text, so a coin of "60" shows as "60金币".
        helper.setText(R.id.tv_coin, item.getCoin() + "金币");
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_give, item.getGive());
        // TextUtils.isEmpty treats both null and "" as empty, so a package without bonus text
        // removes the view entirely (GONE, not INVISIBLE) and the row closes up.
        helper.getView(R.id.tv_give).setVisibility(TextUtils.isEmpty(item.getGive()) ? View.GONE : View.VISIBLE);
    }
}
