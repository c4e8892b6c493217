/*
 * Loads the user's favourites for the hair-style tab with the same loadFavourite request as the
 * colour tab, including the fixed third argument "20". Unlike HairColorFavPresenter, it hands the
 * whole YPage to the page and reports failure without a code.
 */
package com.obrerex.hair.account.presenter;

import com.obrerex.hair.R;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.model.YPage;
import com.obrerex.hair.base.mvp.BaseFragmentPresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.retrofit.YKRetrofitService;

import javax.inject.Inject;

/**
 * 发型收藏
 */
public class HairStyleFavPresenter extends BaseFragmentPresenter<HairStyleFavPresenter.HairStyelUI> {

    /**
     * UI接口(供页面实现)
     */
    public interface HairStyelUI extends IBaseUI {
        void updateFavList(YPage<HairImageItem> mRecipeItemYPage);

        void onFail();
    }

    // =========================================================================
    // 构造和初始化
    // =========================================================================

    /**
     * 构造函数
     */
    @Inject
    public HairStyleFavPresenter() {
    }

    // =========================================================================
    // 网络请求
    // =========================================================================

    /**
     * 我的收藏
     */
    public void collectFavList(String page, String pages, boolean isFirst) {
        // No dialog appears on the first load; later loads show one, and both callbacks dismiss it
        // whether or not it was shown.
        if (!isFirst) {
            getmUI().showProgressDialog("", getString(R.string.http_loading));
        }
        BaseObserver<YPage<HairImageItem>> observer = new BaseObserver<YPage<HairImageItem>>(getActivity()) {
            @Override
            public void onSuccess(YPage<HairImageItem> t) {
                super.onSuccess(t);
                getmUI().dismissProgressDialog();
                // The full YPage is passed rather than just its getList() result.
                getmUI().updateFavList(t);
            }

            @Override
            public void onFailure(int code, String msg) {
                // super.onFailure is not called, and both the code and the message are dropped, so
                // the page learns only that the request failed.
                getmUI().dismissProgressDialog();
                getmUI().onFail();
            }
        };
        YKRetrofitService.loadFavourite(page, pages, "20")
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }

}
