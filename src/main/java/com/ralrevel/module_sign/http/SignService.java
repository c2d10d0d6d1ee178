/*
 * Retrofit declarations for the sign-in endpoints; every call is a GET on the same path, and the
 * _handle and _method query values choose the operation. Each returns an RxJava Observable of a
 * Result wrapper, which SignModel unwraps.
 */
package com.ralrevel.module_sign.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SignService {
    @GET("/api/action")
    Observable<Result<SignInfoBean>> getSignInfo(@Query("_handle") String handle, @Query("_method") String method, @Query("uid") String uid, @Query("token") String token, @Query("date") String date
    );

    @GET("/api/action")
    Observable<Result<SignGuizeBean>> getSign(@Query("_handle") String handle, @Query("_method") String method
    );

    /**
     * Unlike getSignInfo, this call takes no date parameter.
     */
    @GET("/api/action")
    Observable<Result<List<SignListBean>>> getSignList(@Query("_handle") String handle, @Query("_method") String method, @Query("uid") String uid, @Query("token") String token
    );


    /**
     * 签到
     */
    @GET("/api/action")
    Observable<Result<Object>> doQiandao(@Query("_handle") String handle, @Query("_method") String method, @Query("uid") String uid, @Query("token") String token,
                                         @Query("date") String date, @Query("type") String type

    );
}
