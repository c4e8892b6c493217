/*
 * Reports a share to the server through YKRetrofitService.userShare, with the call composed
 * through RxSchedulersHelper.io_main for the current view. On success the JSON reply is parsed
 * into a ShareResItem, the cached user integral is replaced with the reply's value, and the view's
 * sharedFinish receives the item. The view type V must implement BaseShareUI so that callback
 * exists.
 */
package com.obrerex.hair.share.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.ShareResItem;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.retrofit.YKRetrofitService;

public abstract class BaseSharePresenter<V extends BaseSharePresenter.BaseShareUI> extends BasePresenter<V>  {
/**
 * 分享操作
 * */
    public void shareAction(String shareType){
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {

            @Override
            public void onSuccess(JsonObject res) {
                super.onSuccess(res);
                // A null reply, or one whose text is empty, ends the callback without touching the
                // user model or the view.
                if (res == null || TextUtils.isEmpty(res.toString()))
                    return;
                ShareResItem shareResItem = JsonUtils.fromJson(res.toString(), ShareResItem.class);
                // When parsing yields null, nothing is updated and sharedFinish is not called.
                if (shareResItem == null)
                    return;
                String integral=shareResItem.getIntegral();
                // setIntegral replaces the stored value with the one from the reply rather than
                // adding to it.
                YUserManager.getInstance().getMUserModel().setIntegral(integral);
                getmUI().sharedFinish(shareResItem);
                int integralAdd=Integer.valueOf(shareResItem.getAdd());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are left to BaseObserver; the view gets no sharedFinish call.
                super.onFailure(code, msg);
            }
        };
        YKRetrofitService.userShare(shareType)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
    };












    /**
     * Contract the presenter uses to hand the parsed share reply back to its view.
     */
    public interface BaseShareUI extends IBaseUI {
        void sharedFinish(ShareResItem shareResItem);



    }

}
