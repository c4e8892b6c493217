/*
 * Builds a WeChat Pay request from a server-issued PayItem and sends it through the WeChat API
 * handle held by ShareManager. A single lazily created PayManager instance is shared by all
 * callers through getInstance.
 */
package com.obrerex.hair.pay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.obrerex.hair.share.manager.ShareManager;
import com.obrerex.hair.wechat.PayItem;

public class PayManager{
    public static PayManager _instance;

    private PayManager() {
    }

    /**
     * Checks for null once without the lock and again inside it, so that only the first callers to
     * arrive pay for synchronization and only one of them constructs the instance.
     */
    public static PayManager getInstance() {
        if (_instance == null) {
            synchronized (PayManager.class) {
                if (_instance == null) {
                    _instance = new PayManager();
                }
            }
        }
        return _instance;
    }

    public void weChatPay(PayItem item){
        IWXAPI api=ShareManager.getInstance().getWxAPI();
        PayReq req = new PayReq();
        req.appId			= item.appid;
        req.nonceStr		= item.noncestr;
        // The package value is a fixed literal rather than a PayItem field, while every other
        // request field is copied from the item.
        req.packageValue 	= "Sign=WXPay";
        req.partnerId		= item.partnerid;
        req.prepayId		= item.prepayid;
        req.timeStamp		= item.timestamp;
        req.sign 			= item.sign;
        // The request goes to the WeChat SDK, and the payment result is not returned here.
        api.sendReq(req);
    }
}
