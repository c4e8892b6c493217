/*
 * Drives the hairstyle change screen with the same structure as the colour presenter: it toggles
 * between two child fragments in the content container and runs face swap, colour change, login
 * and favourite requests. Each request shows a progress dialog, subscribes a BaseObserver and
 * passes its disposable to register, and each callback path dismisses that dialog. Results reach
 * the screen through ChangeHairUI. A login can chain into addFavorit and then reports the saved
 * user through updateUserState.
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
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.ui.fragment.HairStyleColorFragment;
import com.obrerex.hair.hair.ui.fragment.HairStyleTopFragment;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.util.List;

import javax.inject.Inject;

public class HairStyleChangePresenter extends BasePresenter<HairStyleChangePresenter.ChangeHairUI> {
    @Inject
    public HairStyleChangePresenter() {
    }

    public void goHairStyleTop() {
        setCurrentFragment(HairStyleTopFragment.class, null);
    }

    /**
     * Switches to HairStyleColorFragment.
     */
    public void goHairColorDIY() {
        setCurrentFragment(HairStyleColorFragment.class, null);
    }

    /**
     * Hides every fragment the manager holds, then adds the target or shows it again. Fragments
     * are tagged with their simple class name, so each tab is created once and only shown on later
     * visits. For example, Top, Color, Top ends with both fragments present and only Top visible.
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
            transaction.add(R.id.fl_content, fragmentDetail, clazz.getSimpleName()).commitAllowingStateLoss();
        } else {
            transaction.show(detailFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Sends the face data with the chosen style template and gender; the response is parsed into a
     * ChangeResultItem and passed to swapFaceSuccess.
     */
    public void swapFace(String faceStr, String styleTemplateId, int gender) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                getmUI().dismissProgressDialog();
                ChangeResultItem changeResultItem = JsonUtils.fromJson(jsonObject.toString(), ChangeResultItem.class);
                getmUI().swapFaceSuccess(changeResultItem);
            }

            @Override
            public void onFailure(int id, String msg) {
                // Code 20101 is handed to swapFail, and any other code uses BaseObserver's default
                // failure handling; the dialog is closed only after either branch has run.
                if (id != 20101) {
                    super.onFailure(id, msg);
                } else {
                    getmUI().swapFail(id, msg);
                }
                getmUI().dismissProgressDialog();
            }
        };

        YKRetrofitService.swapFace(faceStr, styleTemplateId, gender)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer);
        register(observer.getDisposable());
    }

    /**
     * Requests a colour change with null in place of an image file; success only closes the
     * dialog, and the response is not passed on to the screen.
     */
    public void hairColorChange(String hairStyle, String colorId) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onFailure(int id, String msg) {
                getmUI().dismissProgressDialog();
                // Here the dialog is closed before the base failure handling runs.
                super.onFailure(id, msg);
            }
        };
        YKRetrofitService.swapColor(null, hairStyle, colorId)
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }

    /**
     * Exchanges the login code for a user model and saves it. A non-empty favorit_id starts
     * addFavorit, which opens its own progress dialog, before updateUserState is called with the
     * model.
     */
    public void loadUserInfo(String code, final String favorit_id) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<UserModel> observer = new BaseObserver<UserModel>(getActivity()) {
            @Override
            public void onSuccess(UserModel model) {
                getmUI().dismissProgressDialog();
                YUserManager.getInstance().saveUserInfo(model);
                if (!TextUtils.isEmpty(favorit_id)) {
                    addFavorit(favorit_id);
                }
                getmUI().updateUserState(model);
            }

            // Failures close the dialog and show the message as a toast.
            @Override
            public void onFailure(int id, String msg) {
                getmUI().dismissProgressDialog();
                super.onFailure(id, msg);
            }
        };
        YKRetrofitService.wLogin(code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer);
        register(observer.getDisposable());
    }

    public void addFavorit(String id) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                getmUI().dismissProgressDialog();
                getmUI().addFavoritSuccess();
            }

            @Override
            public void onFailure(int id, String msg) {
                // Failures just close the dialog, with no message and no UI callback.
                getmUI().dismissProgressDialog();
            }
        };

        YKRetrofitService.addFavourite(id)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer);
        register(observer.getDisposable());
    }

    public void cancelFav(String id) {
        getmUI().showProgressDialog("", getString(R.string.http_loading));
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {

            @Override
            public void onFailure(int id, String msg) {
                super.onFailure(id, msg);
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // In both callbacks the base handler runs first and then the dialog closes; only
                // success goes on to call cancelFavOK.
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
     * Counts mWarn's text from start to end over 400 ms, updating it on each animation frame; for
     * example, start 100 and end 0 counts down to "0".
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
     * Screen callbacks. swapFail runs before its dialog is dismissed; every other callback runs
     * after.
     */
    public interface ChangeHairUI extends IBaseUI {
        void swapFaceSuccess(ChangeResultItem changeResultItem);

        void swapFail(int errorCode, String msg);

        void updateUserState(UserModel user);

        void addFavoritSuccess();

        void cancelFavOK();
    }
}
