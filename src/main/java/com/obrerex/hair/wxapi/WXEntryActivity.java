package com.obrerex.hair.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrerex.hair.share.manager.ShareManager;
import com.obrerex.hair.share.model.YShareEvent;
import com.obrerex.hair.wechat.WeChatCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页 (WeChat finds it by this name): a successful login posts its WeChatCode, a
 * successful share posts YShareEvent(400001); then the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent();
    }

    /**
     * An intent WeChat did not send reaches no callback, so the page closes here instead.
     */
    private void handleIntent() {
        if (!ShareManager.getInstance().getWxAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                EventBus.getDefault().post(new WeChatCode(((SendAuth.Resp) resp).code));
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                EventBus.getDefault().post(new YShareEvent(400001));
            }
        }
        finish();
    }
}
