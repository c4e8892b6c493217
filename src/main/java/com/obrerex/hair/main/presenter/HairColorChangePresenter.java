/*
 * Drives the hair colour change screen by swapping between two child fragments in the activity's
 * content container and by running colour swap, login, add-favourite and cancel-favourite
 * requests. Each request first shows a progress dialog, subscribes a BaseObserver and passes its
 * disposable to register. Every success and failure path dismisses that dialog before reporting
 * through HairColorChangeUI. A successful login can chain into addFavorit, which opens a dialog of
 * its own.
 */
package com.obrerex.hair.main.presenter;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.LoginEvent;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.ui.fragment.HairColorDIY2Fragment;
import com.obrerex.hair.hair.ui.fragment.HairColorTop2Fragment;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HairColorChangePresenter extends BasePresenter<HairColorChangePresenter.HairColorChangeUI> {

    @Inject
    public HairColorChangePresenter() {
    }

    public void goHairColorTop() {
        setCurrentFragment(HairColorTop2Fragment.class, null);
    }

    public void goHairColorDIY() {
        setCurrentFragment(HairColorDIY2Fragment.class, null);
    }

    /**
     * Shows one child by hiding every fragment the manager holds and then adding or showing the
     * target, all in one transaction. The tag is the simple class name, so the first visit creates
     * the fragment and later visits reuse it. For example, Top, then DIY, then Top again gives an
     * add of Top, an add of DIY, then hides of both and a show of Top. Because the operations
     * apply in order, the final show wins over the earlier hide of the same fragment.
     */
    private void setCurrentFragment(Class clazz, Bundle bundle) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        Fragment detailFragment = fragmentManager.findFragmentByTag(clazz.getSimpleName());
        List<Fragment> fragment = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(fragment != null) {
            for(Fragment fg : fragment){
                transaction.hide(fg);
            }
        }
        if (detailFragment == null) {
            Fragment fragmentDetail = Fragment.instantiate(getActivity(), clazz.getName(), bundle);
            // commitAllowingStateLoss avoids the exception that a commit after onSaveInstanceState
            // would throw, but the change may be lost if the activity is restored.
            transaction.add(R.id.fl_content, fragmentDetail, clazz.getSimpleName()).commitAllowingStateLoss();
        } else {
            transaction.show(detailFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Uploads the image file with the style and colour ids; the response is parsed into a
     * ChangeResultItem and passed to changeColorSuccess.
     */
    public void hairColorChange(File hairStyle, String hair_style_id, String color_id){
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                getmUI().dismissProgressDialog();
                ChangeResultItem changeResultItem = JsonUtils.fromJson(jsonObject.toString(), ChangeResultItem.class);
                getmUI().changeColorSuccess(changeResultItem);
            }

            @Override
            public void onFailure(int id, String msg) {
                getmUI().dismissProgressDialog();

                // Only code 20101 goes to changeColorFail for the screen to handle; every other
                // code falls back to the BaseObserver default handling.
                if (id != 20101){
                    super.onFailure(id, msg);
                }else {
                    getmUI().changeColorFail(id,msg);
                }
            }
        };
        YKRetrofitService.swapColor(hairStyle, hair_style_id, color_id)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }

    /**
     * Exchanges a login code for the user model and saves it through YUserManager; when favorit_id
     * is non-empty it then favourites that item.
     */
    public void loadUserInfo(String code,final String favorit_id){
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<UserModel> observer = new BaseObserver<UserModel>(getActivity()) {
            @Override
            public void onSuccess(UserModel model) {
                getmUI().dismissProgressDialog();
                YUserManager.getInstance().saveUserInfo(model);

                if (!TextUtils.isEmpty(favorit_id)){
                    addFavorit(favorit_id);
                }
                // A sticky post keeps the last LoginEvent in EventBus, so subscribers that
                // register later still receive it.
                EventBus.getDefault().postSticky(new LoginEvent("1"));
            }

            @Override
            public void onFailure(int id, String msg) {
                getmUI().dismissProgressDialog();
                // Login failures skip the BaseObserver default handling and only toast the server
                // message.
                ToastUtils.showToast(msg);
            }
        };
        YKRetrofitService.wLogin(code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer);
        register(observer.getDisposable());
    }

    public void addFavorit(final String id){
        getmUI().showProgressDialog("",getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                getmUI().dismissProgressDialog();
                getmUI().addFavSuccess();
                ToastUtils.showToast("收藏成功");
            }

            @Override
            public void onFailure(int id, String msg) {
                // Failures only close the dialog, with no message and no UI callback.
                getmUI().dismissProgressDialog();
            }
        };

        YKRetrofitService.addFavourite(id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer);
        register(observer.getDisposable());
    }

    public void cancelFav(String id){
        getmUI().showProgressDialog("",getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {

            @Override
            public void onFailure(int id, String msg) {
                super.onFailure(id, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The base onSuccess runs before the dialog closes and cancelFavOK is reported; on
                // failure the base handler also runs first.
                super.onSuccess(jsonObject);
                getmUI().dismissProgressDialog();
                getmUI().cancelFavOK();
            }
        };

        YKRetrofitService.cancelFav(id)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }

    /**
     * Animates an integer from start to end over 400 ms and writes each animated value into mWarn
     * as text. For example, start 0 and end 80 steps the text through rising integers up to "80",
     * and start above end counts down.
     */
    public void startHolder(int start, int end, final TextView mWarn) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWarn.setText(animation.getAnimatedValue()+"");
            }
        });
        valueAnimator.start();
    }

    /**
     * Screen-side callbacks; each is invoked after the progress dialog for its request has been
     * dismissed.
     */
    public interface HairColorChangeUI extends IBaseUI {
        void changeColorSuccess(ChangeResultItem changeResultItem);
        void changeColorFail(int errorCode, String msg);

        void addFavSuccess();

        void cancelFavOK();
    }
}
