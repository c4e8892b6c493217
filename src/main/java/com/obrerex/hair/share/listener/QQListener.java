/*
 * Reports how a QQ or QZone share ended with a toast for success, failure or cancel; on failure it
 * also logs the SDK's error code and message.
 */
package com.obrerex.hair.share.listener;

import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ/QQ空间分享结果: tells the user how the share ended.
 */
public class QQListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        ToastUtils.showToast("分享成功");
    }

    @Override
    public void onError(UiError error) {
        LogUtils.d("QQListener", error.errorCode + "==" + error.errorMessage);
        ToastUtils.showToast("分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast("分享取消");
    }
}
