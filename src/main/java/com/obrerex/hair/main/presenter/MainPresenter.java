/*
 * Presenter for the main screen. Once the UI is ready it asks UpdateManager for the latest
 * version, and UpdateCallback shows an update dialog when the server build is newer than the
 * installed one. It also fetches the market tab list behind a progress dialog and passes daily
 * sign-in to YUserManager. It asks for storage and camera permissions, either just logging each
 * result or, once both are granted, opening the hairstyle or hair-colour page through ARouter.
 */
package com.obrerex.hair.main.presenter;

import android.Manifest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BaseActivity;
import com.obrerex.hair.base.mvp.BaseCoreActivity;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.main.manager.UpdateManager;
import com.obrerex.hair.main.model.UpgradeItem;
import com.obrerex.hair.retrofit.YKRetrofitService;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainPresenter.MainUI> {

    @Inject
    public MainPresenter() {

    }

    @Override
    public void onUIReady(final BaseCoreActivity activity, MainUI ui) {
        // The base handling of the activity and UI runs before checkUpdate, which reads
        // getActivity().
        super.onUIReady(activity, ui);
        checkUpdate();
    }

    public void loadInfo() {
        // The dialog stays up until one of the observer callbacks below dismisses it, on success
        // and failure alike; the returned list itself is not used.
        getmUI().showProgressDialog("", getString(R.string.common_http_loading));

        BaseObserver<List<String >> observer = new BaseObserver<List<String >>(getActivity()) {

            @Override
            public void onSuccess(List<String > items) {
                getmUI().dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                getmUI().dismissProgressDialog();
            }
        };

        YKRetrofitService.getMarketTab()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(observer);

        // The observer's disposable is handed to register so the presenter keeps track of the
        // running request.
        register(observer.getDisposable());
    }

    public void userSign() {
        YUserManager.getInstance().userSign();
    }


    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEach emits one Permission per requested permission, so accept runs once for
        // storage and once for camera.
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            LogUtils.d(permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            LogUtils.d(permission.name + " is denied. More info should be provided.");

                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            LogUtils.d(permission.name + " is denied.");
                        }
                    }
                });
    }


    /**
     * 发型和发色前申请权限
     */
    public void requestPermissionsExt(final int routeType) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // request emits a single Boolean that is true only when both permissions are granted;
        // routeType 1 then opens the hairstyle page, 2 the hair-colour page, and any other value
        // or a denial does nothing.
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 读取权限允许
                            if(routeType == 1){
                                // ARouter 跳转发型理发页
                                ARouter.getInstance().build("/main/hairStyle/index2").navigation();
                            }else if(routeType == 2){
                                // ARouter 跳转发色理发页
                                // 染发
                                ARouter.getInstance().build("/main/hairColor/index2").navigation();
                            }
                        }
                    }
                });
    }

    public interface MainUI extends IBaseUI {

    }

    /**
     * 版本更新
     */
    public void checkUpdate() {
        // The result arrives in UpdateCallback, an inner class so it can call the presenter's
        // getActivity().
        UpdateManager.getInstance().checkUpdateVersion(getActivity(), new UpdateCallback());
    }

    class UpdateCallback implements UpdateManager.CheckUpdateCallback {

        @Override
        public void onSuccess(boolean needUpdate, UpgradeItem item) {
            // The needUpdate flag is ignored; the dialog shows only when buildVersion exceeds the
            // installed version code, e.g. 12 against installed 11 shows it, 11 against 11 does
            // not.
            if (item.buildVersion > PackageUtils.getVersionCode(getActivity())) {
                // The cast requires the hosting activity to be a BaseActivity, otherwise it throws
                // ClassCastException.
                UpdateManager.getInstance().showUpdateDialog((BaseActivity) getActivity(),item);
            }
        }

        /**
         * Failures are dropped silently, so a failed check shows nothing to the user.
         */
        @Override
        public void onFailed(String content) {

        }
    }

}
