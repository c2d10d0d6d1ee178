/*
 * Declares the Retrofit endpoints for the share features: each method maps to one HTTP request and
 * returns an RxJava Observable of the server's Result wrapper around the typed payload. Every
 * method except getUserInfo targets /api/index/ or /api/index/index.aspx and differs from the
 * others only in the _handle and _method values it is given, so the caller (ShareModel) picks the
 * operation by supplying those strings. Token, paging and id values, where used, go out as query
 * parameters, except in cashSubmit, which sends everything as a form-encoded POST body.
 */
package com.ralrevel.share.api;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.share.bean.ShareCashBean;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;
import com.ralrevel.share.bean.ShareRedBean;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;
import com.ralrevel.share.bean.ShareUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths that start with a slash resolve against the host root of the Retrofit base URL, dropping
 * any path the base URL carries, while getUserInfo's "." resolves relative to the base URL's own
 * directory. Each method therefore reaches the intended server only when built on a matching
 * client. Paging names differ by path: /api/index/ takes PageIndex and PageSize, while index.aspx
 * takes pindex and psize.
 */
public interface ShareApiService {

    /*****获取用户中心信息********/
    @GET("/api/index/")
    Observable<Result<ShareUserInfoBean>> getShareUserInfo(@Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);


    /**
     * Signed query with no token. The caller supplies type, pid, time and an MD5 sign computed
     * from them, plus uid and uname, and the payload is a bare string rather than a bean.
     * ShareModel calls it through ShareApi.getShareDefault2 instead of getShareDefault.
     */
    @GET(".")
    Observable<Result<String>> getUserInfo(@Query("type") String type, @Query("pid") String pid, @Query("sign") String sign, @Query("time") String time,@Query("uid") String uid,@Query("uname") String uname);

    /*****获取任务列表********/
    @GET("/api/index/")
    Observable<Result<List<ShareTaskBean>>> getTaskList(@Query("PageIndex") int page, @Query("PageSize") int size, @Query("_handle") String handle, @Query("_method") String method);

    /*****获取红包开关设置********/
    @GET("/api/index/")
    Observable<Result<List<ShareRedPackSwitchBean>>> redPackSwitch(@Query("_handle") String handle, @Query("_method") String method);

    /*****获取任务详情********/
    @GET("/api/index/")
    Observable<Result<ShareTaskDetailBean>> getTaskDetail(@Query("xy_task_id") int id, @Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

    /*****获取分享链接********/
    @GET("/api/index/")
    Observable<Result<ShareTaskUrlBean>> getTaskShareUrl(@Query("xy_task_id") int id, @Query("token") String token, @Query("xy_share_type") String type, @Query("_handle") String handle, @Query("_method") String method);

    /*****获取邀请好友列表********/
    @GET("/api/index/index.aspx")
    Observable<Result<List<ShareFriendBean>>> getMyInvite(@Query("pindex") int page, @Query("psize") int size, @Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

    /*****获取好友充值列表********/
    @GET("/api/index/index.aspx")
    Observable<Result<List<ShareChargeBean>>> getMyCharge(@Query("pindex") int page, @Query("psize") int size, @Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

    /*****获取悬赏列表********/
    @GET("/api/index/")
    Observable<Result<List<SharePrizeBean>>> getMyPrize(@Query("PageIndex") int page, @Query("PageSize") int size, @Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

    /*****领取悬赏********/
    @GET("/api/index/")
    Observable<Result<Object>> getTaskPrize(@Query("xy_task_id") int id, @Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

    /*****获取分享设置********/
    @GET("/api/index/")
    Observable<Result<ShareSDKBean>> getShareSDKSetting(@Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

    /*****提交提现申请********/
    @FormUrlEncoded
    @POST("/api/index/index.aspx")
    Observable<Result<Object>> cashSubmit(@Field("xy_applay_money") double money, @Field("xy_cash_name") String name, @Field("token") String token, @Field("_handle") String handle, @Field("_method") String method, @Field("xy_cash_type") String type, @Field("xy_cash_account") String account, @Field("time") String time, @Field("sign") String sign);

    /*****获取提现列表********/
    @GET("/api/index/index.aspx")
    Observable<Result<List<ShareCashBean>>> getCashList(@Query("pindex") int page, @Query("psize") int size, @Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

    /*****获取红包列表********/
    @GET("/api/index/index.aspx")
    Observable<Result<List<ShareRedBean>>> getRedList(@Query("pindex") int page, @Query("psize") int size, @Query("type") String string, @Query("token") String token, @Query("_handle") String handle, @Query("_method") String method);

}
