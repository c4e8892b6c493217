/*
 * Starts the JPush SDK and reports this device's push token to the server. jPushInit turns on SDK
 * debug mode and initialises it with the Application. upToken sends the static
 * DeviceItem.mDeviceID together with the given token. Both observer callbacks only defer to
 * BaseObserver, so the outcome is not acted on here.
 */
package com.obrerex.hair.main.manager;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.model.DeviceItem;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.retrofit.YKRetrofitService;

public class YKPushManager {

    private YKPushManager(){}

    private static YKPushManager instance;

    /**
     * Lazily creates the single instance, taking the lock only while it is still null.
     */
    public static YKPushManager getInstance(){
        if (instance == null){
            synchronized (YKPushManager.class){
                if (instance == null){
                    instance = new YKPushManager();
                }
            }
        }
        return instance;
    }

    public void upToken(String token) {
        BaseObserver<JsonObject> baseObserver = new BaseObserver<JsonObject>(YKApplication.getInstance()) {


            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(JsonObject object) {
                super.onSuccess(object);
            }
        };
        // Sends whatever value DeviceItem.mDeviceID holds at this moment, so it must be set before
        // upToken is called.
        YKRetrofitService.upToken(DeviceItem.mDeviceID,token)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(baseObserver);
    }

    public void jPushInit(Application application) {
        //初始化极光
        JPushInterface.setDebugMode(true);
        JPushInterface.init(application);
    }
}
