/*
 * Uploads a photo for face analysis and forwards either the raw JSON reply or the failure code and
 * message to the UI, without parsing them.
 */
package com.obrerex.hair.hair.presenter;

import com.google.gson.JsonObject;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.io.File;

import javax.inject.Inject;

public class HairStyleCheckPresenter extends BasePresenter<HairStyleCheckPresenter.ImageCheckUI> {


    public interface ImageCheckUI extends IBaseUI {
        void hairCheckSytleSuccess(JsonObject jsonObject);

        void hairCheckSytleFail(int code, String msg);
    }

    @Inject
    public HairStyleCheckPresenter() {
    }


    //识别原图照
    public void faceAnalyze(File file) {
        // Anything thrown while setting up the request, such as from a null file, is caught and
        // only printed; the UI then gets neither callback.
        try {
            LogUtils.d("file", file.getAbsolutePath());

            BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    getmUI().hairCheckSytleSuccess(jsonObject);
                }

                @Override
                public void onFailure(int code, String msg) {
                    getmUI().hairCheckSytleFail(code, msg);
                }
            };

            // Unlike the colour presenters, no progress dialog is shown here; the subscription's
            // disposable is passed to register.
            YKRetrofitService.faceAnalyzeExt(file).compose(RxSchedulersHelper.io_main()).subscribe(observer);
            register(observer.getDisposable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
