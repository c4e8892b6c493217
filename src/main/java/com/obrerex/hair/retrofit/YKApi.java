/*
 * Retrofit declaration of the hair service's HTTP endpoints, each returning an RxJava Observable.
 * Most responses are wrapped in BaseHttpResult around a typed model, a list, a YPage of items or a
 * raw JsonObject. Paths resolve against the base URL given to the Retrofit instance that creates
 * this interface. Several paths are declared more than once with different parameters or result
 * types, so callers choose the variant by the shape of the request or the response they need.
 */
package com.obrerex.hair.retrofit;

import com.google.gson.JsonObject;
import com.obrerex.hair.account.model.FavoritItem;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.account.model.MessageItem;
import com.obrerex.hair.account.model.TaskState;
import com.obrerex.hair.base.http.model.BaseHttpResult;
import com.obrerex.hair.base.model.UserModel;
import com.obrerex.hair.base.model.YPage;
import com.obrerex.hair.hair.model.HairCategory;
import com.obrerex.hair.hair.model.HairColorItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface YKApi {

    /**
     * This path starts with an api/r prefix, while the other relative paths start with v1.
     */
    @GET("api/r/v1/markets")
    Observable<BaseHttpResult<List<String>>> getMarketTab();

    /**
     * Sends each map entry as its own multipart part. A key built by parseMapKey also carries a
     * filename.
     */
    @Multipart
    @POST("v1/hair/faceAnalyze/")
    Observable<BaseHttpResult<JsonObject>> faceAnalyzeExt(@PartMap Map<String, RequestBody> params);

    /**
     * Takes a ready-built multipart body and returns the raw ResponseBody without conversion into
     * BaseHttpResult.
     */
    @POST("v1/hair/faceAnalyze/")
    Observable<ResponseBody> faceAnalyze(@Body MultipartBody params);

    @POST("v1/weixin/login/")
    Observable<BaseHttpResult<UserModel>> wLogin(@Body RequestBody body);

    @GET("v1/hair/categories/")
    Observable<BaseHttpResult<List<HairCategory>>> loadCategories();

    /**
     * The same colors endpoint is declared three times. This one yields the body as a String,
     * while the other two parse it into a wrapped list of HairColorItem.
     */
    @GET("v1/hair/colors/")
    Observable<String> loadHairColorsabc();

    @GET("v1/hair/colors/")
    Observable<BaseHttpResult<List<HairColorItem>>> loadHairColorsab();

    @GET("v1/hair/colors/")
    Observable<BaseHttpResult<List<HairColorItem>>> loadHairColors();

    @POST("v1/hair/faceSwap/")
    Observable<BaseHttpResult<JsonObject>> swapFace(@Body RequestBody body);

    /**
     * Adds the JSON in a separate part named "body" next to the file parts.
     */
    @Multipart
    @POST("v1/hair/colorChange/")
    Observable<BaseHttpResult<JsonObject>> swapColorFile(@PartMap Map<String, RequestBody> params, @Part("body") RequestBody body);

    /**
     * Same endpoint with only the file parts and no JSON part.
     */
    @Multipart
    @POST("v1/hair/colorChange/")
    Observable<BaseHttpResult<JsonObject>> swapColorFileExt(@PartMap Map<String, RequestBody> params);

    /**
     * Same endpoint sending JSON only, with no file.
     */
    @POST("v1/hair/colorChange/")
    Observable<BaseHttpResult<JsonObject>> swapColor(@Body RequestBody body);

    /**
     * Same as loadModelList, without the categories query parameter.
     */
    @GET("v1/hair/models/")
    Observable<BaseHttpResult<YPage<HairImageItem>>> loadModelListExt(@Query("sex") String sex, @Query("page") String page, @Query("page_size") String pageSize, @Query("imageId") String imageId);

    /**
     * Retrofit sends every value as a query string parameter, including page and page_size.
     */
    @GET("v1/hair/models/")
    Observable<BaseHttpResult<YPage<HairImageItem>>> loadModelList(@Query("sex") String sex, @Query("page") String page, @Query("page_size") String pageSize, @Query("categories") String categories, @Query("imageId") String imageId);

    @GET("v1/hair/appconfig/")
    Observable<BaseHttpResult<JsonObject>> loadCofig();

    @POST("v1/hair/collect/")
    Observable<BaseHttpResult<JsonObject>> addFavourite(@Body RequestBody body);

    /**
     * Paging is by page number and caller-chosen page size.
     */
    @GET("v1/hair/collect/")
    Observable<BaseHttpResult<YPage<HairImageItem>>> loadFavourite(@Query("type") String type, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("v1/hair/collect/{uuid}/")
    Observable<BaseHttpResult<FavoritItem>> detailFavourite(@Path("uuid") String uuid);

    /**
     * The payType path segment selects the payment provider's order endpoint. This variant parses
     * the result as a JsonObject.
     */
    @POST("v1/{payType}/unifiedorder/")
    Observable<BaseHttpResult<JsonObject>> prePay(@Path("payType") String payType, @Body RequestBody body);

    /**
     * Same path as prePay, but the result payload is parsed as a plain String.
     */
    @POST("v1/{payType}/unifiedorder/")
    Observable<BaseHttpResult<String>> preAliPay(@Path("payType") String payType, @Body RequestBody body);

    @GET("v1/hair/integral/")
    Observable<BaseHttpResult<JsonObject>> loadIntegral();

    @GET("v1/hair/messages/")
    Observable<BaseHttpResult<List<MessageItem>>> loadMessage();

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path
     * segments of the base URL, unlike the relative paths here.
     */
    @DELETE("/v1/hair/collect/{uuid}/")
    Observable<BaseHttpResult<JsonObject>> cancelFav(@Path("uuid") String uuid);

    /**
     * A POST with no request body, as are userSign and upgrade's sibling endpoints.
     */
    @POST("v1/hair/taskState/")
    Observable<BaseHttpResult<TaskState>> taskState();

    @POST("v1/hair/sign/")
    Observable<BaseHttpResult<JsonObject>> userSign();

    @POST("v1/hair/share/")
    Observable<BaseHttpResult<JsonObject>> userShare(@Body RequestBody body);

    @GET("v1/hair/upgrade/")
    Observable<BaseHttpResult<JsonObject>> upgrade();

    /**
     * Posts a JSON body with push tokens.
     */
    @POST("v1/hair/tokens/")
    Observable<BaseHttpResult<JsonObject>> upToken(@Body RequestBody body);

}
