/*
 * Backs the settings page by measuring and clearing two local caches and checking for an app
 * upgrade. cacheFileSize and deleteFile work on the same two directories: GlideCacheFolder under
 * the app cache dir, and the path from SystemConfig.getShot_dir. Any path change must be made in
 * both methods. Both run their file work inside Observable.create and push the result to the page
 * through SettingUI, while updateVersion goes through YKRetrofitService and BaseObserver.
 */
package com.obrerex.hair.account.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.obrerex.hair.app.SystemConfig;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.ConvertUtils;
import com.obrerex.hair.base.util.FileUtils;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.main.model.UpgradeItem;
import com.obrerex.hair.retrofit.YKRetrofitService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<SettingPresenter.SettingUI> {

    /**
     * UI接口(供页面实现)
     */
    public interface SettingUI extends IBaseUI {
        /**
         * 缓存大小
         */
        void updateFileSize(String size);

        void checkOK(UpgradeItem item);
    }

    // =========================================================================
    // 构造和初始化
    // =========================================================================

    /**
     * 构造函数
     */
    @Inject
    public SettingPresenter() {
    }

    // =========================================================================
    // 其它方法
    // =========================================================================


    //耗时操作，在子线程中执行
    public void cacheFileSize() {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // The two directory sizes are summed in bytes before formatting; for example 3000
                // and 2000 give 5000 bytes for ConvertUtils.byte2FitMemorySize, and the page
                // receives that single formatted string.
                long size1 = FileUtils.getDirLength(getActivity().getCacheDir().getPath() + "/GlideCacheFolder");
                long size2 = FileUtils.getDirLength(SystemConfig.getInstance().getShot_dir());
                final String size = ConvertUtils.byte2FitMemorySize(size1 + size2);
                LogUtils.d("SettingPresenter", size2 + "==size2");
                e.onNext(size);
                e.onComplete();
                LogUtils.d("SettingPresenter", size + "==size");
            }
        }).compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getmUI().updateFileSize(s);
                    }
                });
    }

    //设置中耗时删除
    public void deleteFile() {
        // The dialog opened here stays up until one second after the deletion finishes, since its
        // dismissal is posted from the success consumer below.
        getmUI().showProgressDialog("", "请稍后");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // Deletes the same two directories that cacheFileSize measures, then emits an
                // empty string only to signal completion.
                FileUtils.deleteDir(getActivity().getCacheDir().getPath() + "/GlideCacheFolder");
                FileUtils.deleteDir(SystemConfig.getInstance().getShot_dir());
                e.onNext("");
                e.onComplete();
            }
        }).compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The size text is cleared to an empty string rather than measured again.
                        getmUI().updateFileSize("");
                        // Dismissal is delayed by 1000 ms through the application's main Handler,
                        // so the wait dialog stays visible at least that long after the files are
                        // gone.
                        YKApplication.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getmUI().dismissProgressDialog();
                            }
                        }, 1000);
                    }
                });
    }

    //升级
    public void updateVersion() {
        getmUI().showProgressDialog("", "请稍后");
        BaseObserver<JsonObject> observer = new BaseObserver<JsonObject>(getActivity()) {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

                getmUI().dismissProgressDialog();
            }

            @Override
            public void onSuccess(JsonObject o) {
                super.onSuccess(o);
                // A null body skips the upgrade check; any non-null JsonObject, even an empty one
                // that prints as {}, is parsed into UpgradeItem and sent to checkOK.
                if (o != null && !TextUtils.isEmpty(o.toString())) {
                    UpgradeItem upgradeItem = JsonUtils.fromJson(o.toString(), UpgradeItem.class);
                    getmUI().checkOK(upgradeItem);
                }
                // The dialog is dismissed after checkOK, whether or not an item was produced.
                getmUI().dismissProgressDialog();
            }
        };
        YKRetrofitService.upgrade()
                .compose(RxSchedulersHelper.io_main(getmUI()))
                .subscribe(observer);
        register(observer.getDisposable());
    }


}
