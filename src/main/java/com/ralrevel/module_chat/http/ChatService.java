/*
 * Declares the Retrofit endpoints the chat module calls. Every method is a GET to the same
 * /api/action path. The server action is picked only by the _handle and _method query values the
 * caller passes, then uid and token, then any per-call values. Each call returns an RxJava
 * Observable of a Result that wraps the decoded payload: a bean, a list of beans, a String, or a
 * plain Object where no bean type is given. ChatModel fills in the fixed handle and method pairs
 * and unwraps the Result.
 */
package com.ralrevel.module_chat.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.bean.QungonggaoBean;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.bean.XiaoxiBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Query values are appended in parameter order and
 * URL-encoded. For example, getXiaoxi("IMPage", "GetIMMessageList", uid, token) requests
 * /api/action?_handle=IMPage&_method=GetIMMessageList&uid=…&token=…, and a null argument is left
 * out of the query rather than sent empty. Every argument is a String, page and size included, so
 * callers format numbers themselves. The request is sent only when the Observable is subscribed,
 * and each new subscription sends it again.
 */
public interface ChatService {

    /**
     * 获取我的消息
     */
    @GET("/api/action")
    Observable<Result<List<XiaoxiBean>>> getXiaoxi(@Query("_handle") String _handle,
                                                   @Query("_method") String _method,
                                                   @Query("uid") String uid,
                                                   @Query("token") String token);



    /**
     * 获取社区列表
     */
    @GET("/api/action")
    Observable<Result<List<QunguangchangBean>>> getQunguangchang(@Query("_handle") String _handle,
                                                       @Query("_method") String _method,
                                                       @Query("uid") String uid,
                                                       @Query("token") String token);



    /**
     * 获取好友
     */
    @GET("/api/action")
    Observable<Result<List<HaoyouBean>>> getHaoyou(@Query("_handle") String _handle,
                                                       @Query("_method") String _method,
                                                       @Query("uid") String uid,
                                                       @Query("token") String token);



    /**
     * 我的好友 解绑和接触黑名单
     */
    @GET("/api/action")
    Observable<Result<Object>> isJiejiao(@Query("_handle") String _handle,
                                                       @Query("_method") String _method,
                                                       @Query("uid") String uid,
                                                       @Query("token") String token,
                                         @Query("xy_state") String xy_state,
                                         @Query("xy_uid") String xy_uid);


    /**
     * 通讯录 搜索
     */
    @GET("/api/action")
    Observable<Result<List<ChatSearchBean>>> getSearch(@Query("_handle") String _handle,
                                         @Query("_method") String _method,
                                         @Query("uid") String uid,
                                         @Query("token") String token,
                                         @Query("xy_name") String xy_name);


    /**
     * 添加好友
     */
    @GET("/api/action")
    Observable<Result<Object>> getAdd(@Query("_handle") String _handle,
                                                       @Query("_method") String _method,
                                                       @Query("uid") String uid,
                                                       @Query("token") String token,
                                      @Query("xy_id") String xy_id);


    /**
     * 获取公告列表
     */
    @GET("/api/action")
    Observable<Result<List<QungonggaoBean>>> getGonggao(@Query("_handle") String _handle,
                                         @Query("_method") String _method,
                                         @Query("uid") String uid,
                                         @Query("token") String token);


    /**
     * 已读消息
     */
    @GET("/api/action")
    Observable<Result<Object>> getReadMessage(@Query("_handle") String _handle,
                                         @Query("_method") String _method,
                                         @Query("uid") String uid,
                                         @Query("token") String token,
                                              @Query("xy_id") String xy_id,
                                              @Query("xy_type") String xy_type);



    /**
     * 加入群聊
     */
    @GET("/api/action")
    Observable<Result<Object>> getJoin(@Query("_handle") String _handle,
                                                       @Query("_method") String _method,
                                                       @Query("uid") String uid,
                                                       @Query("token") String token,
                                       @Query("xy_group_id") String xy_group_id);


    /**
     * 获取服务器地址
     */
    @GET("/api/action")
    Observable<Result<String>> getAddress(@Query("_handle") String _handle,
                                        @Query("_method") String _method,
                                        @Query("uid") String uid,
                                        @Query("token") String token);


    /**
     * 获取群聊 信息
     */
    @GET("/api/action")
    Observable<Result<QunInfoBean>> GetQunInfo(@Query("_handle") String _handle,
                                       @Query("_method") String _method,
                                       @Query("uid") String uid,
                                       @Query("token") String token,
                                       @Query("xy_group_id") String xy_group_id);

    /**
     * 获取群聊 消息
     */
    @GET("/api/action")
    Observable<Result<List<QunXiaoxiBean>>> GetQunXiaoxi(@Query("_handle") String _handle,
                                          @Query("_method") String _method,
                                          @Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("xy_id") String xy_id,
                                          @Query("xy_type") String xy_type,
                                          @Query("page") String page,
                                          @Query("size") String size);

    /**
     * 退出群聊 请求
     */
    @GET("/api/action")
    Observable<Result<Object>> exitQunliao(@Query("_handle") String _handle,
                                          @Query("_method") String _method,
                                          @Query("uid") String uid,
                                          @Query("token") String token,
                                          @Query("xy_id") String xy_id);
}
