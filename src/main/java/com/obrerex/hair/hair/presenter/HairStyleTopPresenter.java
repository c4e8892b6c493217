/*
 * Loads a paged list of model images and submits a face swap between an image and a chosen model,
 * reporting results through HairStyleTopUI. Both calls build a BaseObserver, subscribe it to a
 * YKRetrofitService request composed with io_main(), and register its disposable. Unlike
 * HairStyleDetailPresenter, these observers override onSuccess and onFailure without calling
 * super.
 */
package com.obrerex.hair.hair.presenter;

import com.google.gson.JsonObject;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.model.YPage;
import com.obrerex.hair.base.mvp.BaseFragmentPresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.util.ArrayList;

import javax.inject.Inject;

public class HairStyleTopPresenter extends BaseFragmentPresenter<HairStyleTopPresenter.HairStyleTopUI> {

    @Inject
    public HairStyleTopPresenter() {
    }

    /**
     * When noloading is true, no dialog is shown, yet dismissProgressDialog is still called on
     * both outcomes. All filters, page included, are passed on as strings.
     */
    public void loadModelList(String sex, String page, String categories, String imageId, boolean noloading) {
        if (!noloading)
            getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<YPage<HairImageItem>> modelListObserver = new BaseObserver<YPage<HairImageItem>>(getActivity()) {

            @Override
            public void onSuccess(YPage<HairImageItem> hairImageItemYPage) {
                getmUI().dismissProgressDialog();
                // A page with a null list sends no update, so the UI keeps whatever it already
                // shows. An empty list is still passed on.
                if (hairImageItemYPage.getList() != null) {
                    getmUI().updateModelList(hairImageItemYPage.getList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getmUI().dismissProgressDialog();
                // The numeric code is turned into text for the UI, so 404 becomes "404".
                getmUI().failModelList(code + "", msg);
            }
        };

        YKRetrofitService.loadModelList(sex, page,categories, imageId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(modelListObserver);
        register(modelListObserver.getDisposable());
    }

    public void swapFace(String imageId, String modelUuid) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> swapResultObserver = new BaseObserver<JsonObject>(getActivity()) {

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The JSON object is written back to a string and then parsed into
                // ChangeResultItem through JsonUtils.
                ChangeResultItem changeResultItem = JsonUtils.fromJson(jsonObject.toString(), ChangeResultItem.class);
                getmUI().swapFaceSuccess(changeResultItem);
            }

            @Override
            public void onFailure(int code, String msg) {
                getmUI().dismissProgressDialog();
            }

        };
        // The third argument is fixed at 0 for every swap.
        YKRetrofitService.swapFace(imageId, modelUuid, 0)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(swapResultObserver);
        register(swapResultObserver.getDisposable());
    }

    public interface HairStyleTopUI extends IBaseUI {
        void updateModelList(ArrayList<HairImageItem> modelItemList);

        void failModelList(String code, String msg);

        void swapFaceSuccess(ChangeResultItem data);

    }
}
