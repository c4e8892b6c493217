/*
 * Drives three network calls for a favourite: loading a saved favourite's detail, removing it, and
 * adding a style as a favourite. Each method shows a loading dialog and builds a BaseObserver that
 * calls super, dismisses the dialog on either outcome and reports only success to
 * HairStyleDetailUI. It then subscribes the observer to the YKRetrofitService request composed
 * with io_main(getmUI()) and registers the observer's disposable with the presenter.
 */
package com.obrerex.hair.hair.presenter;

import com.google.gson.JsonObject;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.FavoritItem;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.retrofit.YKRetrofitService;

import javax.inject.Inject;

public class HairStyleDetailPresenter extends BasePresenter<HairStyleDetailPresenter.HairStyleDetailUI> {

    @Inject
    public HairStyleDetailPresenter() {
    }

    /**
     * On failure, only the base handling runs and the dialog closes. updateSuccess is called only
     * after a successful response, and it receives the decoded FavoritItem.
     */
    public void loadFavDetail(String favID) {
        getmUI().showProgressDialog("", this.getString(R.string.http_loading));
        BaseObserver<FavoritItem> favoritItemObserver = new BaseObserver<FavoritItem>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(FavoritItem favoritItem) {
                super.onSuccess(favoritItem);
                getmUI().dismissProgressDialog();
                getmUI().updateSuccess(favoritItem);

            }
        };
        // Here io_main is given the UI, whereas HairStyleTopPresenter calls it with no argument.
        YKRetrofitService.detailFavourite(favID)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(favoritItemObserver);
        register(favoritItemObserver.getDisposable());
    }

    /**
     * Takes a favourite id, the same kind that loadFavDetail uses. The UI learns of success only
     * through cancelFavOK, because nothing reads the JSON body beyond the base handler.
     */
    public void cancelFav(String favID) {
        getmUI().showProgressDialog("", this.getString(R.string.http_loading));
        BaseObserver<JsonObject> favoritItemObserver = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(JsonObject data) {
                super.onSuccess(data);
                getmUI().dismissProgressDialog();
                getmUI().cancelFavOK();
            }
        };
        YKRetrofitService.cancelFav(favID)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(favoritItemObserver);
        register(favoritItemObserver.getDisposable());
    }

    /**
     * Takes a style id, not a favourite id. On success the UI gets addFavOK and nothing from the
     * response body.
     */
    public void addFav(String styleID) {
        getmUI().showProgressDialog("", this.getString(R.string.http_loading));
        BaseObserver<JsonObject> favoritItemObserver = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(JsonObject data) {
                super.onSuccess(data);
                getmUI().dismissProgressDialog();
                getmUI().addFavOK();
            }
        };
        YKRetrofitService.addFavourite(styleID)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(favoritItemObserver);
        register(favoritItemObserver.getDisposable());
    }

    /**
     * Each callback runs right after dismissProgressDialog, so an implementation can assume the
     * dialog is already gone.
     */
    public interface HairStyleDetailUI extends IBaseUI {
        void updateSuccess(FavoritItem favoritItem);

        void addFavOK();

        void cancelFavOK();

    }
}
