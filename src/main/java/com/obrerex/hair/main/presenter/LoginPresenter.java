/*
 * Starts a WeChat authorization from a dialog presenter: wxLogin checks that the app is installed,
 * then sends an auth request with the user-info scope.
 */
package com.obrerex.hair.main.presenter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.share.manager.ShareManager;

public class LoginPresenter extends BaseDialogPresenter<LoginPresenter.LoginFragmentUI> {
    private IWXAPI wxAPI;

    public interface LoginFragmentUI extends IBaseUI {

    }

    //微信登陆
    public void wxLogin() {
        wxAPI = ShareManager.getInstance().getWxAPI();
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtils.showToast("还未安装微信");
            return;
        }
        // A second check by package name; if either check fails, the same toast is shown and the
        // method returns.
        if (!PackageUtils.isInstallApplication(getActivity(), "com.tencent.mm")) {
            ToastUtils.showToast("还未安装微信");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds, written as a decimal string.
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }
}
