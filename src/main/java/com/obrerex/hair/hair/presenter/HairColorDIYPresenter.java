/*
 * Asks the server to recolour an already uploaded image, identified by its id, with a chosen
 * colour id, and passes the parsed result to the UI. A progress dialog covers the request and is
 * dismissed on both success and failure.
 */
package com.obrerex.hair.hair.presenter;

import com.google.gson.JsonObject;
import com.obrerex.hair.R;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BaseFragmentPresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.retrofit.YKRetrofitService;

import javax.inject.Inject;

public class HairColorDIYPresenter extends BaseFragmentPresenter<HairColorDIYPresenter.HairColorDIYUI> {

    public interface HairColorDIYUI extends IBaseUI {
        void updateHairSwapOK(ChangeResultItem changeResultItem);
    }


    @Inject
    public HairColorDIYPresenter() {
    }

    public void hairColorChange(String originImageId, String colorId) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                // The base class handling runs before the dialog is closed.
                super.onFailure(code, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                super.onSuccess(jsonObject);
                getmUI().dismissProgressDialog();
                // The reply is turned back into a string and parsed again into a ChangeResultItem.
                ChangeResultItem changeResultItem = JsonUtils.fromJson(jsonObject.toString(), ChangeResultItem.class);
                getmUI().updateHairSwapOK(changeResultItem);
            }
        };

        YKRetrofitService.swapColorValue(originImageId, colorId).compose(RxSchedulersHelper.io_main(getmUI())).subscribe(observer);
        // The subscription's disposable is handed to register, the base presenter's hook for it.
        register(observer.getDisposable());
    }


}
