/*
 * Static facade over YKApi that callers use instead of the interface. Each method packs its
 * arguments into a map, serializes it with JsonUtils and wraps it with HUtils.createJson, or
 * builds multipart parts with the base class helpers, then returns the Observable unsubscribed.
 * The shared YKApi proxy is created from the base class's Retrofit instance when this class is
 * first loaded.
 */
package com.obrerex.hair.retrofit;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.obrerex.hair.account.model.FavoritItem;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.account.model.MessageItem;
import com.obrerex.hair.account.model.TaskState;
import com.obrerex.hair.base.http.model.BaseHttpResult;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.model.YPage;
import com.obrerex.hair.base.util.HUtils;
import com.obrerex.hair.base.util.JsonUtils;
import com.obrerex.hair.hair.model.HairCategory;
import com.obrerex.hair.hair.model.HairColorItem;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class YKRetrofitService extends BaseRetrofitService {

    /**
     * Runs when the class is first loaded, so BaseRetrofitService.init must already have set
     * mRetrofit. Otherwise create is called on null and class loading fails with
     * ExceptionInInitializerError.
     */
    private static YKApi mYKApi = mRetrofit.create(YKApi.class);

    public static Observable<BaseHttpResult<List<String>>> getMarketTab() {
        return mYKApi.getMarketTab();
    }

    /**
     * A null or zero-length file adds no part, so the request still goes out with an empty part
     * map.
     */
    public static Observable<BaseHttpResult<JsonObject>> faceAnalyzeExt(File f) {
        Map<String, RequestBody> reqBodyMap = new HashMap<>();
        if (f != null && f.length() > 0) {
            reqBodyMap.put(parseMapKey("file", f.getName()), parseRequestBody(f));
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String et = elapsedRealtime + "";
        return mYKApi.faceAnalyzeExt(reqBodyMap);
    }

    /**
     * Sends a one-key JSON object holding the login code.
     */
    public static Observable<BaseHttpResult<UserModel>> wLogin(String code) {
        Map<String, String> wLoginMap = new HashMap<>();
        wLoginMap.put("code", code);
        String uploadStr = JsonUtils.toJson(wLoginMap);
        return mYKApi.wLogin(HUtils.createJson(uploadStr));
    }

    public static Observable<BaseHttpResult<List<HairCategory>>> loadHairCategroy() {
        return mYKApi.loadCategories();
    }


    public static Observable<BaseHttpResult<List<HairColorItem>>> loadHairColors() {
        return mYKApi.loadHairColors();
    }

    public static Observable<BaseHttpResult<List<HairColorItem>>> loadHairColorsab() {
        return mYKApi.loadHairColorsab();
    }

    public static Observable<String> loadHairColorsabc() {
        return mYKApi.loadHairColorsabc();
    }

    /**
     * The keys sent depend on the inputs: model only when non-empty, sex only when type is
     * positive, and my always. For example, my "m1", an empty model and type 2 send only sex and
     * my.
     */
    public static Observable<BaseHttpResult<JsonObject>> swapFace(String my, String model,int type) {
        Map<String, Object> faceSwapMap = new HashMap<>();
        if (!TextUtils.isEmpty(model)) {
            faceSwapMap.put("model", model);
        }
        if(type>0){
            faceSwapMap.put("sex",type);
        }
        faceSwapMap.put("my", my);
        String uploadStr = JsonUtils.toJson(faceSwapMap);
        return mYKApi.swapFace(HUtils.createJson(uploadStr));
    }

    /**
     * Three shapes are possible. A non-empty file with a colorId sends the file plus a JSON part
     * holding colorId. A non-empty file without one sends only the file. A null or empty file
     * sends JSON with faceId and, if present, colorId, and faceId is ignored whenever a file is
     * sent.
     */
    public static Observable<BaseHttpResult<JsonObject>> swapColor(File f, String faceId, String colorId) {
        if (f != null && f.length() > 0) {
            Map<String, RequestBody> reqBodyMap = new HashMap<>();
            reqBodyMap.put(parseMapKey("file", f.getName()), parseRequestBody(f));
            if (!TextUtils.isEmpty(colorId)) {
                Map<String, String> colorChangeMap = new HashMap<>();
                colorChangeMap.put("colorId", colorId);
                String uploadStr = JsonUtils.toJson(colorChangeMap);
                return mYKApi.swapColorFile(reqBodyMap, HUtils.createJson(uploadStr));
            } else {
                return mYKApi.swapColorFileExt(reqBodyMap);
            }        }
        else {
            Map<String, String> colorChangeMap = new HashMap<>();
            colorChangeMap.put("faceId", faceId);
            if (!TextUtils.isEmpty(colorId)) {
                colorChangeMap.put("colorId", colorId);
            }
            String uploadStr = JsonUtils.toJson(colorChangeMap);
            return mYKApi.swapColor(HUtils.createJson(uploadStr));
        }
    }

    /**
     * Hits the same endpoint as swapColor's JSON route, but sends a colorValue in place of a
     * colorId.
     */
    public static Observable<BaseHttpResult<JsonObject>> swapColorValue(String faceId, String val) {
        Map<String, String> colorChangeMap = new HashMap<>();
        colorChangeMap.put("faceId", faceId);
        colorChangeMap.put("colorValue", val);
        String uploadStr = JsonUtils.toJson(colorChangeMap);
        return mYKApi.swapColor(HUtils.createJson(uploadStr));
    }

    /**
     * A categories value of "49" switches to the variant without the categories parameter. The
     * page size is always "20". Any exception, including a NullPointerException from a null
     * categories, makes this return null instead of an Observable, so callers must check for null.
     */
    public static Observable<BaseHttpResult<YPage<HairImageItem>>> loadModelList(String sex, String page, String categories, String imageId) {
        try {
            if (categories.equals("49")){
                return mYKApi.loadModelListExt(sex, page, "20", imageId);
            }else{
                    return mYKApi.loadModelList(sex, page, "20",categories, imageId);
            }
        }
        catch (Exception e){
            return null;
        }

    }

    public static Observable<BaseHttpResult<JsonObject>> loadConfig() {
        return mYKApi.loadCofig();
    }

    public static Observable<BaseHttpResult<JsonObject>> addFavourite(String imageId) {
        Map<String, String> favouriteMap = new HashMap<>();
        favouriteMap.put("imageId", imageId);
        String uploadStr = JsonUtils.toJson(favouriteMap);
        return mYKApi.addFavourite(HUtils.createJson(uploadStr));
    }

    /**
     * Unlike loadModelList, the page size here comes from the caller.
     */
    public static Observable<BaseHttpResult<YPage<HairImageItem>>> loadFavourite(String type, String page, String pageSize) {
        return mYKApi.loadFavourite(type, page, pageSize);
    }

    public static Observable<BaseHttpResult<FavoritItem>> detailFavourite(String uuid) {
        return mYKApi.detailFavourite(uuid);
    }

    /**
     * payType fills the path segment, and goodsId is the only body field. preAliPay builds the
     * same body but expects a String payload.
     */
    public static Observable<BaseHttpResult<JsonObject>> prePay(String payType, String goodsId) {
        Map<String, String> preMap = new HashMap<>();
        preMap.put("goodsId", goodsId);
        String uploadStr = JsonUtils.toJson(preMap);
        return mYKApi.prePay(payType, HUtils.createJson(uploadStr));
    }

    public static Observable<BaseHttpResult<String>> preAliPay(String payType, String goodsId) {
        Map<String, String> preMap = new HashMap<>();
        preMap.put("goodsId", goodsId);
        String uploadStr = JsonUtils.toJson(preMap);
        return mYKApi.preAliPay(payType, HUtils.createJson(uploadStr));
    }

    public static Observable<BaseHttpResult<JsonObject>> loadIntegral() {
        return mYKApi.loadIntegral();
    }

    public static Observable<BaseHttpResult<List<MessageItem>>> loadMessage() {
        return mYKApi.loadMessage();
    }

    public static Observable<BaseHttpResult<JsonObject>> cancelFav(String uuid) {
        return mYKApi.cancelFav(uuid);
    }

    public static Observable<BaseHttpResult<TaskState>> taskState() {
        return mYKApi.taskState();
    }

    public static Observable<BaseHttpResult<JsonObject>> userSign() {
        return mYKApi.userSign();
    }

    /**
     * Sends the scene value as the only body field.
     */
    public static Observable<BaseHttpResult<JsonObject>> userShare(String scene) {
        Map<String, String> shareMap = new HashMap<>();
        shareMap.put("scene", scene);
        String uploadStr = JsonUtils.toJson(shareMap);
        return mYKApi.userShare(HUtils.createJson(uploadStr));
    }

    public static Observable<BaseHttpResult<JsonObject>> upgrade() {
        return mYKApi.upgrade();
    }

    public static Observable<BaseHttpResult<JsonObject>> upToken(String deviceToken, String jPushToken) {
        Map<String, String> tokenMap = new HashMap<>();
        //设备deviceToken
        if (!TextUtils.isEmpty(deviceToken)) tokenMap.put("deviceToken", deviceToken);
        // deviceToken is sent only when non-empty, but jPushToken is always put into the map, even
        // when empty or null.
        tokenMap.put("jPushToken", jPushToken);
        String uploadStr = JsonUtils.toJson(tokenMap);
        return mYKApi.upToken(HUtils.createJson(uploadStr));
    }

}
