/*
 * Asks the server whether a new version exists and shows the upgrade dialog. checkUpdateVersion
 * subscribes to the upgrade request through RxSchedulersHelper.io_main(). It parses the reply into
 * an UpgradeItem, keeps it in mUpgradeItem and hands it to the caller's CheckUpdateCallback. The
 * caller can then pass that item to showUpdateDialog.
 */
package com.obrerex.hair.main.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.mvp.BaseActivity;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.main.model.UpgradeItem;
import com.obrerex.hair.main.ui.dialog.UpgradeFragment;
import com.obrerex.hair.retrofit.YKRetrofitService;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    private static UpdateManager _instance;

    public static UpdateManager getInstance() {
        if (_instance == null) {
            synchronized (UpdateManager.class) {
                if (_instance == null) {
                    _instance = new UpdateManager();
                }
            }
        }
        return _instance;
    }

    private UpgradeItem mUpgradeItem;

    /**
     * 检查是否有新版本
     *
     * @param instance       activity实例
     * @param updateCallback 更新信息接口回调
     */
    public void checkUpdateVersion(final Activity instance, final CheckUpdateCallback updateCallback) {
        // The activity goes to BaseObserver, whose own onFailure and onSuccess run first through
        // the super calls.
        BaseObserver<JsonObject> baseObserver = new BaseObserver<JsonObject>(instance) {
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (updateCallback != null)
                    updateCallback.onFailed(msg);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                super.onSuccess(jsonObject);
                // A null or empty reply returns without touching the callback, so in that case the
                // caller hears neither success nor failure.
                if (jsonObject == null)
                    return;
                if (TextUtils.isEmpty(jsonObject.toString())) {
                    return;
                }
                UpgradeItem object = JsonUtils.fromJson(jsonObject.toString(), UpgradeItem.class);

                mUpgradeItem = object;
                if (updateCallback != null) {
                    // needUpdate is passed as true for every parsed reply, whatever the
                    // UpgradeItem holds.
                    updateCallback.onSuccess(true, object);
                }
            }
        };
        YKRetrofitService.upgrade()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(baseObserver);
    }

    public void showUpdateDialog(BaseActivity mActivity, UpgradeItem upgradeItem) {
        // A new fragment is built on each call and handed the activity and item to show itself.
        UpgradeFragment fragment = new UpgradeFragment();
        fragment.showFragmentUpgrade(mActivity, upgradeItem);
    }

    /**
     * Results of checkUpdateVersion; onFailed receives the message from BaseObserver's failure
     * path.
     */
    public interface CheckUpdateCallback {
        void onSuccess(boolean needUpdate, UpgradeItem response);

        void onFailed(String msg);
    }

}
