/*
 * Retrofit declarations for the growth calls. Both send GET /api/action and differ only in the
 * _handle and _method query values, plus the extra type parameter that getGive adds.
 */
package com.ralrevel.module_growth.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_growth.bean.GrowthBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GrowthService {


    @GET("/api/action")
    Observable<Result<GrowthBean>> getGrowth(@Query("_handle") String handle, @Query("_method") String method, @Query("uid") String uid, @Query("token") String token);


    @GET("/api/action")
    Observable<Result<Object>> getGive(@Query("_handle") String handle, @Query("_method") String method, @Query("uid") String uid, @Query("token") String token, @Query("type") String type);



}
