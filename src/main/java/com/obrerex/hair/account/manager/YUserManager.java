/*
 * Holds the current user's profile, login flag and two recent-image lists in one process-wide
 * instance, and mirrors them to shared preferences under "user_info", "recent_use_image" and
 * "recent_use_haircolor_image". wxLogin only sends a WeChat auth request. The code obtained from
 * it is passed to loadUserInfoByNetWork, which saves the user and posts a sticky LoginEvent.
 * loadIntegral and userSign write the returned integral into the in-memory model and then post an
 * event, so listeners read the new value from getMUserModel. Each recent list should be loaded
 * before it is saved, because saving writes out the in-memory list, which starts empty.
 */
package com.obrerex.hair.account.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.obrerex.hair.account.event.YChargeEvent;
import com.obrerex.hair.account.model.LoginEvent;
import com.obrerex.hair.account.model.SignItem;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.PackageUtils;
import com.obrerex.hair.base.util.SPUtil;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.hair.model.RecentImageItem;
import com.obrerex.hair.retrofit.YKRetrofitService;
import com.obrerex.hair.share.manager.ShareManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//用户管理类
public class YUserManager {

    /**
     * Null until the first getInstance call creates the single instance.
     */
    private static YUserManager _instance = null;

    private YUserManager() {
    }

    //单例双重锁
    public static YUserManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (_instance == null) {
            synchronized (YUserManager.class) {
                if (_instance == null) {
                    _instance = new YUserManager();
                }
            }
        }
        return _instance;
    }

    //保存本地用户信息
    public void saveUserInfo(UserModel entity) {
        this.mUserModel = entity;
        LogUtils.d("ChannelIndex", JsonUtils.toJson(entity));
        // This JSON string is what loadUserInfo reads back on a later start.
        SPUtil.setParam(YKApplication.getInstance(), "user_info", JsonUtils.toJson(entity));
        isLogin = true;
    }

    //加载本地用户信息
    public UserModel loadUserInfo() {
        String jsonResult = (String) SPUtil.getParam(YKApplication.getInstance(), "user_info", "");
        LogUtils.d(YUserManager.class.getSimpleName(), jsonResult);
        // With nothing stored, the current in-memory model is returned unchanged and the login
        // flag is left as it was.
        if (!TextUtils.isEmpty(jsonResult)) {
            mUserModel = JsonUtils.fromJson(jsonResult, UserModel.class);
            isLogin = true;
        }
        return mUserModel;
    }

    // 移除用户信息
    public void removeUserInfo() {
        SPUtil.remove(YKApplication.getInstance(), "user_info");
        // Clearing the sticky event stops subscribers that register later from receiving the old
        // login.
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        isLogin = false;
        // An empty model rather than null, so callers of getMUserModel still get an object.
        mUserModel =new UserModel();
    }

    private List<RecentImageItem> recentUseImages = new ArrayList<>();
    //最近使用的3张头像
    public List<RecentImageItem> recentUseImage() {
        // Replaces the in-memory list with the stored one; saveRecentImage edits this list and
        // writes it back.
        recentUseImages = SPUtil.getDataList(YKApplication.getInstance(), "recent_use_image", RecentImageItem.class);
        return recentUseImages;
    }

    /**
     * Moves an existing URL or adds a new one, keeping at most 3 entries, newest first. Empty URLs
     * are ignored. Example: [A,B,C] plus D drops the oldest, C, and puts D in front: [D,A,B].
     */
    public void saveRecentImage(RecentImageItem image) {
        if (!TextUtils.isEmpty(image.imageUrl)) {
            if (containsImageUrl(image.imageUrl) > -1) {
                // remove(int) removes by position, using the index found by containsImageUrl.
                recentUseImages.remove(containsImageUrl(image.imageUrl));
            } else if (recentUseImages != null && recentUseImages.size() == 3) {
                // The list is trimmed only when the URL is new and three entries are already held;
                // moving an existing URL to the front keeps the size the same.
                recentUseImages.remove(2);
            }
            recentUseImages.add(0, image);
            SPUtil.setDataList(YKApplication.getInstance(), "recent_use_image", recentUseImages);
        }
    }

    /**
     * Linear search by exact string equality; returns the first matching index, or -1 when no
     * entry matches.
     */
    public int containsImageUrl(String imageUrl) {
        for (int i = 0; i < recentUseImages.size(); i++) {
            RecentImageItem item = recentUseImages.get(i);
            if (item.imageUrl.equals(imageUrl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hair-colour image URLs, newest first. Filled from preferences by recentUseHairColorImage.
     */
    private List<String> recentHariColorUseImages = new ArrayList<>();

    public int containsColorImageUrl(String imageUrl) {
        for (int i = 0; i < recentHariColorUseImages.size(); i++) {
            String item = recentHariColorUseImages.get(i);
            if (item.equals(imageUrl)) {
                return i;
            }
        }
        return -1;
    }

    //保存3张最近使用的头像
    public void saveRecentHairColorImage(String url) {
        // Same move-to-front rule with a cap of 3 as saveRecentImage, for example [A,B,C] plus B
        // gives [B,A,C], and empty URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            if (containsColorImageUrl(url) > -1) {
                recentHariColorUseImages.remove(containsColorImageUrl(url));
            } else if (recentHariColorUseImages != null && recentHariColorUseImages.size() == 3) {
                recentHariColorUseImages.remove(2);
            }
            recentHariColorUseImages.add(0, url);
            SPUtil.setDataList(YKApplication.getInstance(), "recent_use_haircolor_image", recentHariColorUseImages);
        }
    }

    //最近使用颜色的头像
    public List<String> recentUseHairColorImage() {
        recentHariColorUseImages = SPUtil.getDataList(YKApplication.getInstance(), "recent_use_haircolor_image", String.class);
        return recentHariColorUseImages;
    }

    /**
     * Starts as an empty model, so getMUserModel is usable before any login or load.
     */
    private UserModel mUserModel = new UserModel();

    //获取用户信息
    public UserModel getMUserModel() {
        return mUserModel;
    }

    //是否登录成功
    private boolean isLogin;

    //获取是否登录
    public boolean isLogin() {
        return isLogin;
    }


    //设置登录状态
    public void setLogin(boolean login) {
        // Changes only the in-memory flag; the stored user info is not touched.
        isLogin = login;
    }

    //微信登录
    public void wxLogin(Activity activity) {
        IWXAPI wxapi = ShareManager.getInstance().getWxAPI();
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.showToast("还未安装微信");
            return;
        }
        // Both the SDK check and a package lookup for "com.tencent.mm" must pass; if either fails,
        // a toast is shown and no request is sent.
        if (!PackageUtils.isInstallApplication(activity, "com.tencent.mm")) {
            ToastUtils.showToast("还未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state value with its response, and the current time makes it differ
        // between requests.
        req.state = String.valueOf(System.currentTimeMillis());
        // No result comes back from this call; the auth response reaches the app through WeChat's
        // own callback.
        wxapi.sendReq(req);
    }

    //通过网络登录并获取用户信息
    public void loadUserInfoByNetWork(String code, final String type) {
        BaseObserver baseObserver = new BaseObserver<UserModel>(YKApplication.getInstance()) {
            @Override
            public void onSuccess(UserModel entity) {
                YUserManager.getInstance().saveUserInfo(entity);
                // Posted as sticky, so subscribers that register after this post still receive it
                // until removeUserInfo clears it.
                EventBus.getDefault().postSticky(new LoginEvent(type, entity));

            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showToast(message);
            }
        };
        YKRetrofitService.wLogin(code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(baseObserver);
    }

    //加载积分
    public void loadIntegral() {
        BaseObserver baseObserver = new BaseObserver<JsonObject>(YKApplication.getInstance()) {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                super.onSuccess(jsonObject);
                // The response is serialised back to a string so JsonUtils can read its "integral"
                // field.
                String integral = JsonUtils.getAsString(jsonObject.toString(), "integral");
                // Updates the in-memory model only; the "user_info" preference keeps its previous
                // integral.
                YUserManager.getInstance().getMUserModel().setIntegral(integral);
                // The event carries no data; subscribers read the new integral from getMUserModel.
                EventBus.getDefault().post(new YChargeEvent());
            }
        };
        YKRetrofitService.loadIntegral()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(baseObserver);

    }

    //用户签到
    public void userSign() {
        BaseObserver baseObserver = new BaseObserver<JsonObject>(YKApplication.getInstance()) {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                super.onSuccess(jsonObject);
                // A null or empty body skips the update, and no SignItem is posted.
                if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {
                    LogUtils.d("jsonObject", jsonObject.toString());
                    SignItem item = JsonUtils.fromJson(jsonObject.toString(), SignItem.class);
                    YUserManager.getInstance().getMUserModel().setIntegral(item.getIntegral());//更新积分
                    // Posted non-sticky, so only subscribers registered at this moment receive it.
                    EventBus.getDefault().post(item);
                }
            }
        };
        YKRetrofitService.userSign()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(baseObserver);
    }

    //初始化用户信息
    public void initUser() {
        // The stored user is loaded synchronously first; the integral request finishes later and
        // writes into whichever model is current then.
        YUserManager.getInstance().loadUserInfo();
        YUserManager.getInstance().loadIntegral();
    }


}
