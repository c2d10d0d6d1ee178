/*
 * Declares the Retrofit endpoints for the record screens. Every method sends an HTTP GET to the
 * same path. The server tells the requests apart only by the _handle and _method query values the
 * caller passes, and uid and token go on each call. Each method returns an RxJava Observable of
 * the shared Result wrapper around the typed payload, and RecordModel unwraps it.
 */
package com.ralrevel.module_record.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.bean.ShoucangBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The leading slash in "/api/action" makes Retrofit resolve the path from the root of the base
 * URL, so any path segment in that base URL is dropped. Retrofit leaves out a query parameter
 * whose argument is null, so a null uid or token sends the request without that key rather than
 * failing here. isShougcang adds gid and state, and its payload is typed Object, so callers get no
 * structured data back from it. getPtb is the only method that takes xy_type.
 */
public interface RecordService {

    /**
     * 游戏记录
     * @param _handle
     * @param _method
     * */
    @GET("/api/action")
    Observable<Result<List<PlayBean>>> getPlay(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("uid") String uid,@Query("token") String token);

    /**
     * 游戏发布的一级评论
     * @param _handle
     * @param _method
     * */
    @GET("/api/action")
    Observable<Result<List<FabuBean>>> getFabu(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("uid") String uid,@Query("token") String token);

    /**
     * 获取游戏收藏列表
     * @param _handle
     * @param _method
     * */
    @GET("/api/action")
    Observable<Result<List<ShoucangBean>>> getShougcang(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("uid") String uid,@Query("token") String token);

    /**
     * 游戏收藏，游戏取消收藏
     * @param _handle
     * @param _method
     * @param gid
     * @param state
     * */
    @GET("/api/action")
    Observable<Result<Object>> isShougcang(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("gid") String gid,@Query("state") String state, @Query("uid") String uid,@Query("token") String token);

    /**
     * 我的点券
     * @param _handle
     * @param _method
     * */
    @GET("/api/action")
    Observable<Result<List<MydianquanBean>>> getMydianquan(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("uid") String uid,@Query("token") String token);

    /**
     * 订单
     * @param _handle
     * @param _method
     * */
    @GET("/api/action")
    Observable<Result<List<OrderBean>>> geOrder(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("uid") String uid,@Query("token") String token);

    /**
     * 平台币记录
     * @param _handle
     * @param _method
     * */
    @GET("/api/action")
    Observable<Result<List<PtbBean>>> getPtb(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("xy_type") String xy_type, @Query("uid") String uid,@Query("token") String token);

    /**
     * 充值点券
     * @param _handle
     * @param _method
     * */
    @GET("/api/action")
    Observable<Result<List<DianquanBean>>> getDianquan(@Query("_handle") String _handle, @Query("_method") String _method
            , @Query("uid") String uid,@Query("token") String token);
}
