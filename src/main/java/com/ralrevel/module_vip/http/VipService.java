package com.ralrevel.module_vip.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Desc: Vip网络请求接口service
 */
public interface VipService {
    //获取用户信息
    @GET("/api/action/")
    Observable<Result<UserBean>> getUserInfo(@Query("_handle") String handle, @Query("_method") String method
            , @Query("uid") String uid, @Query("token") String token);

    //登录统计和日志记录
    @GET(".")
    Observable<Result<Object>> doToken(@Query("pid") String pid, @Query("type") String type
            , @Query("time") String time, @Query("sign") String sign, @Query("tiket") String tiket, @Query("token") String token);

    //获取星光礼包
    @GET("/api/action/")
    Observable<Result<List<StarLightGiftBean>>> getStarLightGiftList(@Query("_handle") String handle,
                                                                     @Query("_method") String method, @Query("uid") String uid, @Query("token") String token);

    //领取
    @GET("/api/action/")
    Observable<Result<Object>> getStarLightGift(@Query("_handle") String handle,
                                                @Query("_method") String method, @Query("uid") String uid
            , @Query("token") String token, @Query("xy_starshine_id") String xy_starshine_id);

    //获取星光vip价格
    @GET("/api/action/")
    Observable<Result<StarLightPayPriceBean>> getStarLightPayPrice(@Query("_handle") String handle,
                                                                   @Query("_method") String method, @Query("uid") String uid
            , @Query("token") String token);

    //获取支付方式
    @GET("/api/action/")
    Observable<Result<List<PayTypeBean>>> getPayType(@Query("_handle") String handle,
                                                     @Query("_method") String method, @Query("type") String type);

    //购买星光vip
    @GET("/api/action/")
    Observable<Result<String>> buyStarLightVip(@Query("_handle") String handle, @Query("_method") String method
            , @Query("uid") String uid, @Query("token") String token, @Query("method_code") String method_code
            , @Query("day") int day);


}
