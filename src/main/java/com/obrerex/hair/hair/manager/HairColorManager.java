/*
 * Holds the hair colour list fetched from the server in one shared instance. loadHairColors fills
 * it in the background. HairColorTopPresenter also writes its own fetch result here with
 * setHairColorItemList and reads the list back to skip the request.
 */
package com.obrerex.hair.hair.manager;

import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.hair.model.HairColorItem;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.util.List;

public class HairColorManager {

    private static HairColorManager _instance;

    public static HairColorManager getInstance() {
        if (_instance == null) {
            synchronized (HairColorManager.class) {
                if (_instance == null) {
                    _instance = new HairColorManager();
                }
            }
        }
        return _instance;
    }

    private HairColorManager() {
    }

    /**
     * Null until a load succeeds or a caller sets it; nothing is saved to local storage.
     */
    private List<HairColorItem> mHairColorItemList;


    public void loadHairColors() {
        BaseObserver<List<HairColorItem>> observer = new BaseObserver<List<HairColorItem>>(YKApplication.getInstance()) {
            @Override
            public void onSuccess(List<HairColorItem> hairColorItemList) {
                // Only a non-empty reply replaces the list, so an empty one keeps the earlier
                // colours.
                if (hairColorItemList != null && hairColorItemList.size() > 0) {
                    mHairColorItemList = hairColorItemList;
                }
            }

            // Failures are only logged; the list stays as it was.
            @Override
            public void onFailure(int code, String msg) {
                LogUtils.d(code + "===code==" + msg);

            }
        };

        YKRetrofitService.loadHairColors().compose(RxSchedulersHelper.io_main()).subscribe(observer);
    }

    public List<HairColorItem> getHairColorItemList() {
        return mHairColorItemList;
    }

    public void setHairColorItemList(List<HairColorItem> hairColorItemList) {
        this.mHairColorItemList = hairColorItemList;
    }
}
