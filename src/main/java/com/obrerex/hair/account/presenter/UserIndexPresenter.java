/*
 * Drives WeChat sign-in for the account index screen. weChatLogin checks that WeChat is present
 * and sends an auth request through the caller's IWXAPI; the reply is not handled in this class.
 * loadUserInfo is the separate step that posts a code to wLogin and shows a progress dialog while
 * it waits. It then stores the returned user in YUserManager and pushes it to the UI through
 * UserIndexUI.updateUserState.
 */
package com.obrerex.hair.account.presenter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.retrofit.YKRetrofitService;

import javax.inject.Inject;

public class UserIndexPresenter extends BasePresenter<UserIndexPresenter.UserIndexUI> {


    public interface UserIndexUI extends IBaseUI {

        void updateUserState(UserModel userModel);
    }

    @Inject
    public UserIndexPresenter() {

    }

    /**
     * Both observer callbacks dismiss the dialog opened below, so success and failure alike leave
     * the screen unblocked.
     */
    public void loadUserInfo(String code)
    {
        getmUI().showProgressDialog("",getString(R.string.http_loading));

        BaseObserver<UserModel> baseObserver = new BaseObserver<UserModel>(getActivity()) {
            @Override
            public void onSuccess(UserModel userModel) {

                getmUI().dismissProgressDialog();
                // Saved before updateUserState is called, so anything the UI reads from
                // YUserManager already holds the new user.
                YUserManager.getInstance().saveUserInfo(userModel);
                getmUI().updateUserState(userModel);
            }

            @Override
            public void onFailure(int code, String msg) {
                getmUI().dismissProgressDialog();
                ToastUtils.showToast(msg);
            }
        };

        YKRetrofitService.wLogin(code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(baseObserver);

        register(baseObserver.getDisposable());
    }

    public void weChatLogin(IWXAPI wxApi) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("还未安装微信");
            return;
        }
        if (!PackageUtils.isInstallApplication(getActivity(), "com.tencent.mm")) {
            ToastUtils.showToast("还未安装微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state field carries the current time in milliseconds, so each request gets a
        // different value.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }
}
