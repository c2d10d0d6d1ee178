/*
 * Declares the HTTP endpoints behind the gift screens for Retrofit; each returns an RxJava
 * Observable of a Result wrapper. There are two path families: /api/data/ takes type, time and
 * sign plus paging or user fields, and /api/action/ takes _handle and _method to choose the
 * action. The same interface serves every base URL GiftApi offers, so the host that answers
 * depends on which getter built the instance. The paths start with "/", so Retrofit resolves them
 * from the host root and drops any path in the base URL.
 */
package com.ralrevel.module_gift.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GiftService  {

    /**
     * Retrofit leaves a query out of the URL when its String argument is null, while int
     * parameters such as page, size and bdevice are always sent.
     */
    @GET("/api/data/")
    Observable<Result<RechargeCouponBean>> getGameRechargeCouponList(@Query("type") String type,
                                                                     @Query("time") String time,
                                                                     @Query("sign") String sign,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size,
                                                                     @Query("bname") String bname,
                                                                     @Query("bversion") String bversion,
                                                                     @Query("bdevice") int bdevice

    );

    /**
     * Unlike the list call, this one identifies the user by uid and uname and the game by gid, and
     * still pages by page and size.
     */
    @GET("/api/data/")
    Observable<Result<RechargeCouponDetailBean>> getRechargeCouponListInfo(@Query("type") String type,
                                                                           @Query("time") String time,
                                                                           @Query("sign") String sign,
                                                                           @Query("uid") String uid,
                                                                           @Query("uname") String uname,
                                                                           @Query("gid") String gid,
                                                                           @Query("page") int page,
                                                                           @Query("size") int size
    );

    /**
     * The payload is typed Object, so Gson turns it into plain maps, lists, strings or doubles
     * rather than a bean.
     */
    @GET("/api/data/")
    Observable<Result<Object>> receiveCoupon(@Query("type") String type,
                                             @Query("time") String time,
                                             @Query("sign") String sign,
                                             @Query("uid") String uid,
                                             @Query("uname") String uname,
                                             @Query("discode_id") String discode_id);



    /**
     * The payload is a bare List of GiftHomeBean, with no total wrapper as in the other list
     * calls.
     */
    @GET("/api/action/")
    Observable<Result<List<GiftHomeBean>>> getGameGiftList(@Query("_handle") String handle,
                                        @Query("_method") String method,
                                        @Query("bname") String bname,
                                        @Query("bversion") String bversion,
                                        @Query("bdevice") int bdevice);


    /**
     * Only gid is sent beyond the action selectors; no page or size parameter exists.
     */
    @GET("/api/action/")
    Observable<Result<GiftPackBean>> getGiftPackList(@Query("_handle") String handle,
                                                     @Query("_method") String method,
                                                     @Query("gid") String gid);

    /**
     * The token travels as a query parameter, and the payload comes back as a String inside
     * Result.
     */
    @GET("/api/action/")
    Observable<Result<String>> receiveGiftPack(@Query("_handle") String handle,
                                               @Query("_method") String method,
                                               @Query("token") String token,
                                               @Query("uid") String uid,
                                               @Query("giftid") String giftid);
}
