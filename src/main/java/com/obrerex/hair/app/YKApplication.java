package com.obrerex.hair.app;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$hair_change;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.base.core.BaseCoreApplication;
import com.obrerex.hair.base.model.DeviceItem;
import com.obrerex.hair.hair.manager.HairCategroyManager;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.manager.RefreshLayoutManager;
import com.obrerex.hair.main.manager.YKPushManager;
import com.obrerex.hair.retrofit.BaseRetrofitService;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * The app's start-up: device facts, the network layer, routing, refresh defaults, push, the saved
 * user, and the config and categories from the backend.
 */
public class YKApplication extends BaseCoreApplication {

    public static YKApplication getInstance() {
        return (YKApplication) BaseCoreApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDevice();
        BaseRetrofitService.init();
        initRouter();
        RefreshLayoutManager.init();
        YKPushManager.getInstance().jPushInit(this);
        YUserManager.getInstance().initUser();
        AppConfigManager.getInstance().loadConfig();
        HairCategroyManager.getInstance().loadCategroy();
    }

    private void initDevice() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DeviceItem.screenWidth = dm.widthPixels;
        DeviceItem.screenHeight = dm.heightPixels;
        DeviceItem.mPhoneType = Build.MODEL;
        SharedPreferences sp = getSharedPreferences("device", MODE_PRIVATE);
        DeviceItem.mDeviceID = sp.getString("deviceId", null);
        if (DeviceItem.mDeviceID == null) {
            DeviceItem.mDeviceID = UUID.randomUUID().toString();
            sp.edit().putString("deviceId", DeviceItem.mDeviceID).apply();
        }
        try {
            DeviceItem.mVersionID = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DeviceItem.mVersionID = "";
        }
    }

    /**
     * No build step registers the route tables, so they are added here by hand. ARouter looks up
     * its interceptor service at the end of init, when its own group was not known yet, so that
     * look-up runs again once the groups are in.
     */
    private void initRouter() {
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$hair_change());
        try {
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
