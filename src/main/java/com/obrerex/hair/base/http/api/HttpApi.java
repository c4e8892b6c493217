/*
 * Retrofit service with one GET on the markets path, emitting a BaseHttpResult that holds a string
 * list.
 */
package com.obrerex.hair.base.http.api;

import com.obrerex.hair.base.http.model.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface HttpApi {

    @GET("api/r/v1/markets")
    Observable<BaseHttpResult<List<String>>> getMarketTab();

}
