/*
 * Keeps one process-wide YSuggestion holding hair categories by gender, share fields and first-use
 * tip flags. It is filled first from a stored JSON copy and then from the server. loadConfig
 * applies the stored copy synchronously, then requests fresh config. A successful reply is saved
 * raw to SPUtil under "ysuggestion" and merged into the same object. Readers get that shared
 * object from getSuggestion, so its fields change under them once the network reply arrives.
 */
package com.obrerex.hair.main.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.base.util.SPUtil;
import com.obrerex.hair.hair.model.HairCategory;
import com.obrerex.hair.main.model.YSuggestion;
import com.obrerex.hair.retrofit.YKRetrofitService;

import io.reactivex.disposables.Disposable;

/**
 * app设置项
 */
public class AppConfigManager {

    private static AppConfigManager instance;

    private AppConfigManager() {
    }

    /**
     * Lazily creates the single instance, taking the lock only while it is still null.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Created eagerly, so getSuggestion returns an object even before loadConfig runs;
     * setSuggestion can replace it.
     */
    private YSuggestion suggestion = new YSuggestion();

    public void loadConfig() {
        // Applies the stored copy first so data is available while the request is in flight. On
        // first launch the stored key is empty, so only the tip flags are read.
        loadStorgeCofig();

        BaseObserver<JsonObject> baseObserver = new BaseObserver<JsonObject>(YKApplication.getInstance()) {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (TextUtils.isEmpty(jsonObject.toString()))
                    return;
                // The offline copy that loadStorgeCofig reads on the next start.
                SPUtil.setParam(YKApplication.getInstance(), "ysuggestion", jsonObject.toString());

                // The raw reply is stored before the extra category is inserted. The stored copy
                // therefore never contains it, and loadStorgeCofig inserts it afresh on each parse
                // instead of duplicating it.
                YSuggestion object = JsonUtils.fromJson(jsonObject.toString(), YSuggestion.class);
                // A fixed category with id 49 goes to index 0 of each non-empty list, and an
                // absent or empty list leaves the previous one in place. For example, a reply with
                // 5 female and no male categories replaces only the female list, which is then 6
                // long.
                if (object.getMale() != null && object.getMale().size() > 0) {
                    object.getMale().add(0, new HairCategory(49, "推荐"));
                    suggestion.setMale(object.getMale());
                }
                if (object.getFemale() != null && object.getFemale().size() > 0) {
                    object.getFemale().add(0, new HairCategory(49, "推荐"));
                    suggestion.setFemale(object.getFemale());
                }
                // Share fields are copied unconditionally, so they overwrite earlier values with
                // whatever the reply carries, even when it carries none.
                suggestion.setQRShare(object.getQRShare());
                suggestion.setShareUrl(object.getShareUrl());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }

        };
        YKRetrofitService.loadConfig()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(baseObserver);
    }

    public void loadStorgeCofig() {
        // Each key defaults to an empty string when it was never saved; the two tip keys hold "1"
        // once the save methods below have run.
        String response = (String) SPUtil.getParam(YKApplication.getInstance(), "ysuggestion", "");
        String styleTips = (String) SPUtil.getParam(YKApplication.getInstance(), "fristHairStyleTips", "");
        String colorTips = (String) SPUtil.getParam(YKApplication.getInstance(), "fristHairColorTips", "");
        suggestion.setFristHairColorTips(colorTips);
        suggestion.setFristHairStyleTips(styleTips);

        // Same merge as the network path, applied to the stored reply.
        if (!TextUtils.isEmpty(response)) {
            YSuggestion object = JsonUtils.fromJson(response, YSuggestion.class);
            if (object.getMale() != null && object.getMale().size() > 0) {
                object.getMale().add(0, new HairCategory(49, "推荐"));
                suggestion.setMale(object.getMale());
            }
            if (object.getFemale() != null && object.getFemale().size() > 0) {
                object.getFemale().add(0, new HairCategory(49, "推荐"));
                suggestion.setFemale(object.getFemale());
            }
            suggestion.setQRShare(object.getQRShare());
            suggestion.setShareUrl(object.getShareUrl());

        }
    }

    /**
     * The stored value is always "1", whatever tips is; only the in-memory copy takes tips.
     */
    public void saveHairStyleTips(Context mContext, String tips) {
        SPUtil.setParam(mContext, "fristHairStyleTips", "1");
        suggestion.setFristHairStyleTips(tips);
    }

    /**
     * Same split as saveHairStyleTips, for the colour tip flag.
     */
    public void saveHairColorTips(Context mContext, String tips) {
        SPUtil.setParam(mContext, "fristHairColorTips", "1");
        suggestion.setFristHairColorTips(tips);
    }

    public YSuggestion getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(YSuggestion suggestion) {
        this.suggestion = suggestion;
    }
}
