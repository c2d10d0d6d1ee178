/*
 * Retrofit interface with one GET to /api/data that passes the request type and user id as query
 * parameters and emits a Result wrapping a RankBean.
 */
package com.ralrevel.module_ranking.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_ranking.bean.RankBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankService {

    @GET("/api/data")
    Observable<Result<RankBean>> getRankList(@Query("type") String type, @Query("uid") String uid);


}
