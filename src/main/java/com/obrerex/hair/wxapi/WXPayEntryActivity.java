package com.obrerex.hair.wxapi;

import com.obrerex.hair.account.manager.YUserManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调页 (WeChat finds it by this name): a successful payment reloads the balance, which
 * posts YChargeEvent; then the page closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            YUserManager.getInstance().loadIntegral();
        }
        finish();
    }
}
