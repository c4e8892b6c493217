/*
 * Holds the app's one Retrofit instance, wired to an OkHttp client with logging, auth and Stetho
 * interceptors and 20-second timeouts, plus the HttpApi proxy created from it. init must run
 * before getHttpApi or any subclass reads mRetrofit. The two helpers turn a File into a multipart
 * body and a part-map key.
 */
package com.obrerex.hair.retrofit;

import com.obrerex.hair.base.http.Urls;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.obrerex.hair.base.http.api.HttpApi;
import com.obrerex.hair.base.http.interceptor.LoggerIntercepter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseRetrofitService {

    public static Retrofit mRetrofit;

    private static HttpApi mhttpApi;

    public static void init() {
        // Application interceptors run in the order they are added, so the logger gets the request
        // before AuthInterceptor adds its headers. Stetho, as a network interceptor, sees the
        // final request sent on the wire.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(new LoggerIntercepter())
                .addInterceptor(new AuthInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Urls.API_HOST)
                .build();
        mhttpApi = mRetrofit.create(HttpApi.class);
    }

    public static HttpApi getHttpApi() {
        return mhttpApi;
    }

    // 将File转化为RequestBody
    public static RequestBody parseRequestBody(File f) {
        // Wraps the file itself as the request body, with the media type set to
        // multipart/form-data.
        return RequestBody.create(MediaType.parse("multipart/form-data"), f);
    }

    public static String parseMapKey(String k, String fileName) {
        return k + "\"; filename=\"" + fileName;
    }
}
