/*
 * Supplies the colour picker with the hair colour list and asks the server to recolour an uploaded
 * photo. Colours come from HairColorManager when it already has some. Otherwise they are fetched
 * and stored there for later calls. A recolour request uploads the original file with its id and a
 * colour id, then passes the parsed ChangeResultItem to the UI.
 */
package com.obrerex.hair.hair.presenter;

import com.google.gson.JsonObject;
import com.obrerex.hair.R;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BaseFragmentPresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.hair.manager.HairColorManager;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.model.HairColorItem;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class HairColorTopPresenter extends BaseFragmentPresenter<HairColorTopPresenter.HairColorTopUI> {


    public interface HairColorTopUI extends IBaseUI {
        void loadHairColorSuccess(List<HairColorItem> hairColorList);

        void changeColorSuccess(ChangeResultItem changeResultItem);
    }

    @Inject
    public HairColorTopPresenter() {
    }

    public void loadHairColors() {
        List<HairColorItem> hairColorItems = HairColorManager.getInstance().getHairColorItemList();
        if (hairColorItems == null || hairColorItems.size() == 0) {
            getmUI().showProgressDialog("", getString(R.string.http_loading));
            BaseObserver<List<HairColorItem>> observer = new BaseObserver<List<HairColorItem>>(YKApplication.getInstance()) {
                @Override
                public void onSuccess(List<HairColorItem> hairColorList) {
                    getmUI().dismissProgressDialog();
                    if (hairColorList != null && hairColorList.size() > 0) {
                        // Only a non-empty reply is cached, but the UI is told in every case, even
                        // with null or an empty list.
                        HairColorManager.getInstance().setHairColorItemList(hairColorList);
                    }
                    getmUI().loadHairColorSuccess(hairColorList);
                }

                // On failure the dialog closes and the UI gets no list.
                @Override
                public void onFailure(int code, String msg) {
                    getmUI().dismissProgressDialog();
                }
            };

            YKRetrofitService.loadHairColors().compose(RxSchedulersHelper.io_main()).subscribe(observer);
            register(observer.getDisposable());
        } else {
            // Cached items are shared objects, so a selection left from an earlier visit is
            // cleared before they are shown again.
            for (HairColorItem hairColorItem : hairColorItems) {
                hairColorItem.setSelected(false);
            }
            getmUI().loadHairColorSuccess(hairColorItems);
        }
    }


    //swapColor
    public void hairColorChange(File origin, String originImageId, String colorId) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            // Unlike the failure path, success here does not dismiss the progress dialog.
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The JSON reply is parsed through its string form into a ChangeResultItem.
                ChangeResultItem changeResultItem = JsonUtils.fromJson(jsonObject.toString(), ChangeResultItem.class);
                getmUI().changeColorSuccess(changeResultItem);
            }

            @Override
            public void onFailure(int code, String msg) {
                getmUI().dismissProgressDialog();
            }
        };

        // This io_main overload takes the UI, unlike the one used for the colour list.
        YKRetrofitService.swapColor(origin, originImageId, colorId).compose(RxSchedulersHelper.io_main(getmUI())).subscribe(observer);
        register(observer.getDisposable());
    }


}
