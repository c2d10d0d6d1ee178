/*
 * Wraps each ChatService endpoint in a method that supplies the fixed handle and method strings
 * plus uid and token from AppConfig, so callers pass only the per-request values. Every method
 * takes the service from ChatApi.getVIPDefault(), builds the call and composes
 * RxHelper.handleResult(). As the declared return types show, that step turns an Observable of
 * Result<T> into an Observable of the bare T. uid and token are read on each method call rather
 * than held in a field. The request itself goes out when a presenter subscribes to the returned
 * stream.
 */
package com.ralrevel.module_chat.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.bean.QungonggaoBean;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.bean.XiaoxiBean;
import com.ralrevel.module_chat.http.ChatApi;

import io.reactivex.Observable;

import java.util.List;

//数据交互管理类
public class ChatModel extends BaseModel {

    /**
     * 获取我的消息
     */
    public Observable<List<XiaoxiBean>> getXiaoxi() {
        // Uses the IMPage handle with GetIMMessageList and no values beyond uid and token, so the
        // result depends only on the signed-in user.
        return ChatApi.getVIPDefault()
                .getXiaoxi("IMPage",
                        "GetIMMessageList",
                        AppConfig.getUid(),
                        AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取社区列表
     */
    public Observable<List<QunguangchangBean>> getQunguangchang() {
        // Same shape as getXiaoxi but with the GetIMGroupList method, unwrapped to the
        // QunguangchangBean list.
        return ChatApi.getVIPDefault()
                .getQunguangchang("IMPage",
                        "GetIMGroupList",
                        AppConfig.getUid(),
                        AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取好友
     */
    public Observable<List<HaoyouBean>> getHaoyou() {
        // Calls GetIMFriendList under IMPage; the payload after unwrapping is the HaoyouBean list.
        return ChatApi.getVIPDefault()
                .getHaoyou("IMPage",
                        "GetIMFriendList",
                        AppConfig.getUid(),
                        AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    /**
     * 我的好友 解绑和接触黑名单
     */
    public Observable<Object> isJiejiao(String xy_state,String xy_uid) {
        // Sends ModifyIMFriendState with xy_state and then xy_uid as the last two query values,
        // forwarded as given; the result is an untyped Object.
        return ChatApi.getVIPDefault()
                .isJiejiao("IMPage",
                        "ModifyIMFriendState",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_state,
                        xy_uid)
                .compose(RxHelper.handleResult());
    }

    /**
     * 通讯录 搜索
     */
    public Observable<List<ChatSearchBean>> getSearch(String xy_name) {
        // Calls SearchIM with xy_name as the only extra value. Retrofit URL-encodes it, so spaces
        // or non-ASCII text can be passed as they are, and a null name drops the parameter.
        return ChatApi.getVIPDefault()
                .getSearch("IMPage",
                        "SearchIM",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_name)
                .compose(RxHelper.handleResult());
    }


    /**
     * 添加好友
     */
    public Observable<Object> getAdd(String xy_id) {
        // Calls AddFriend, with the target passed under the xy_id key.
        return ChatApi.getVIPDefault()
                .getAdd("IMPage",
                        "AddFriend",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_id)
                .compose(RxHelper.handleResult());
    }



    /**
     * 获取公告列表
     */
    public Observable<List<QungonggaoBean>> getGonggao() {
        // The only call here that uses the NoticePage handle instead of IMPage, with method
        // GetNotices.
        return ChatApi.getVIPDefault()
                .getGonggao("NoticePage",
                        "GetNotices",
                        AppConfig.getUid(),
                        AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    /**
     * 已读消息
     */
    public Observable<Object> getReadMessage(String xy_id,String xy_type) {
        // Calls ReadMessage, sending xy_id and then xy_type after the user's uid and token.
        return ChatApi.getVIPDefault()
                .getReadMessage("IMPage",
                        "ReadMessage",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_id,
                        xy_type)
                .compose(RxHelper.handleResult());
    }


    /**
     * 加入群聊
     */
    public Observable<Object> getJoin(String xy_group_id) {
        // Calls JoinIMGroup; the group goes under xy_group_id, the same key GetQunInfo uses.
        return ChatApi.getVIPDefault()
                .getJoin("IMPage",
                        "JoinIMGroup",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_group_id)
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取服务器地址
     */
    public Observable<String> getAddress() {
        // Calls GetWebSocket; the declared payload is a single String rather than a bean.
        return ChatApi.getVIPDefault()
                .getAddress("IMPage",
                        "GetWebSocket",
                        AppConfig.getUid(),
                        AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取群聊 消息
     */
    public Observable<List<QunXiaoxiBean>> GetQunXiaoxi(String xy_id,
                                                        String xy_type,
                                                        String page,
                                                        String size) {
        // Calls GetIMContent. xy_id and xy_type pick the conversation, and page and size are
        // forwarded as strings: page 2 of 20 per page is passed as "2" and "20".
        return ChatApi.getVIPDefault()
                .GetQunXiaoxi("IMPage",
                        "GetIMContent",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_id,
                        xy_type,
                        page,
                        size)
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取群聊 信息
     */
    public Observable<QunInfoBean> GetQunInfo(String xy_group_id) {
        // Calls GetIMGroup keyed by xy_group_id, unwrapped to one QunInfoBean rather than a list.
        return ChatApi.getVIPDefault()
                .GetQunInfo("IMPage",
                        "GetIMGroup",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_group_id)
                .compose(RxHelper.handleResult());
    }


    /**
     * 退出群聊 请求
     */
    public Observable<Object> exitQunliao(String xy_id) {
        // Calls IMExitGroup. Unlike getJoin, the group is passed under the key xy_id, not
        // xy_group_id.
        return ChatApi.getVIPDefault()
                .exitQunliao("IMPage",
                        "IMExitGroup",
                        AppConfig.getUid(),
                        AppConfig.getToken(),
                        xy_id)
                .compose(RxHelper.handleResult());
    }
}
