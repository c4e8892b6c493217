/*
 * Loads the user's favourites for the hair-colour tab and returns the item list to the fragment.
 * collectFavList calls YKRetrofitService.loadFavourite with the given page values and a fixed
 * third argument of "20". It then reports either the list or the failure code through HairColorUI.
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

import java.util.List;

import javax.inject.Inject;

/**
 * 发色收藏
 */
public class HairColorFavPresenter extends BaseFragmentPresenter<HairColorFavPresenter.HairColorUI> {

    /**
     * UI接口(供页面实现)
     */
    public interface HairColorUI extends IBaseUI {
        void updateFavList(List<HairImageItem> list);

        void onFail(int code);
    }

    // =========================================================================
    // 构造和初始化
    // =========================================================================

    /**
     * 构造函数
     */
    @Inject
    public HairColorFavPresenter() {
    }

    // =========================================================================
    // 网络请求
    // =========================================================================

    /**
     * 我的收藏
     */
    public void collectFavList(String page, String pages, boolean isFirst) {
        // The progress dialog is shown only when isFirst is false, yet both callbacks dismiss it
        // regardless.
        if (!isFirst) {
            getmUI().showProgressDialog("", getString(R.string.http_loading));
        }
        BaseObserver<YPage<HairImageItem>> observer = new BaseObserver<YPage<HairImageItem>>(getActivity()) {
            @Override
            public void onSuccess(YPage<HairImageItem> t) {
                super.onSuccess(t);
                getmUI().dismissProgressDialog();
                // Only the list is passed on, not the surrounding YPage, so the page receives no
                // other fields of the response.
                getmUI().updateFavList(t.getList());

            }

            // Unlike most presenters here, this does not call super.onFailure; the dialog is
            // dismissed and only the numeric code is forwarded to the page.
            @Override
            public void onFailure(int code, String msg) {
                getmUI().dismissProgressDialog();
                getmUI().onFail(code);
            }
        };
        YKRetrofitService.loadFavourite(page, pages, "20")
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }

}
