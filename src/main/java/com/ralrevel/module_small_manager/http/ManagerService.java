/*
 * Declares the Retrofit endpoints for listing games with small accounts and for adding, updating
 * and deleting small accounts. Each call returns an Observable of the server's Result wrapper,
 * which the model unwraps.
 */
package com.ralrevel.module_small_manager.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ManagerService {
    /**
     * A leading slash makes this path replace any path in the base URL; the handler and method
     * names travel as the _handle and _method query values.
     */
    @GET("/api/action/")
    Observable<Result<List<ManagerListBean>>> getGameSmallList(
            @Query("_handle") String ACTION,
            @Query("_method") String ACTION_PARAM,
            @Query("token") String token,
            @Query("uid") String uid);

    /**
     * The dot resolves to the base URL itself, so all three write calls share one address and
     * differ only in their type, sign and other query values.
     */
    @GET(".")
    Observable<Result<List<ManagerSmallBean>>> addSmallNumber(
            @Query("pid") String pid,
            @Query("type") String type,
            @Query("time") String time,
            @Query("sign") String sign,
            @Query("token") String token,
            @Query("gid") String gid,
            @Query("account") String account,
            @Query("source") String source,
            @Query("isdefault") String isdefault);

    @GET(".")
    Observable<Result<List<ManagerSmallBean>>> updateSmallNumber(
            @Query("pid") String pid,
            @Query("type") String type,
            @Query("time") String time,
            @Query("sign") String sign,
            @Query("token") String token,
            @Query("gid") String gid,
            @Query("muid") String muid,
            @Query("account") String account);

    @GET(".")
    Observable<Result<List<ManagerSmallBean>>> deleteSmallNumber(
            @Query("pid") String pid,
            @Query("type") String type,
            @Query("time") String time,
            @Query("sign") String sign,
            @Query("token") String token,
            @Query("gid") String gid,
            @Query("muid") String muid);
}
