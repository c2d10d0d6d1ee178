/*
 * Wraps the ShareApiService calls for the share screens. It fills in the _handle and _method
 * strings, the saved token and fixed page sizes, so callers pass only page numbers, ids or form
 * values. Each method builds its request through ShareApi and composes RxHelper.handleResult,
 * which turns Observable<Result<T>> into Observable<T>. getUserInfo alone computes a time-based
 * MD5 signature and uses the second client, while cashSubmit takes its time and sign from the
 * caller instead.
 */
package com.ralrevel.share.model;

import com.ralrevel.lib_base.base.BaseApplication;
import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.share.api.ShareApi;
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

public class ShareModel extends BaseModel {

    /**
     * 获取任务列表
     * @param page 分页数
     * @param size 分页大小
     */
    public Observable<List<ShareTaskBean>> getShareTaskList(int page, int size) {
        // The only list call that sends no token, and the only one where the caller picks the page
        // size.
        return ShareApi.getShareDefault().getTaskList(page, size, "ShareTaskPage", "GetTaskList")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取用户中心信息
     */
    public Observable<ShareUserInfoBean> getUserShareInfo() {
        // The token is read from AppConfig when this method runs, so a later login change affects
        // only requests built after it.
        return ShareApi.getShareDefault().getShareUserInfo(AppConfig.getToken(), "ShareUserPage", "GetUserInfo")
                .compose(RxHelper.handleResult());
    }

    /**
     * 查询用户信息（签名请求）
     */
    public Observable<String> getUserInfo() {
        String account = PreferenceUtil.getString(BaseApplication.getAppContext(),"account");
        String time = TimeUtil.getNowTimeStamp();
        // The sign is the MD5 of PID, KEY, time and the type literal, joined by '#'. The same
        // literal is passed as type below, so changing one without the other makes the signature
        // disagree with the request.
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time+"#xy.vip.query.user");
        return ShareApi.getShareDefault2().getUserInfo("xy.vip.query.user", ApiService.PID, sign, time,AppConfig.getUid(),account)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取红包开关设置
     */
    public Observable<List<ShareRedPackSwitchBean>> redPackSwitch() {
        // Sends neither a token nor paging.
        return ShareApi.getShareDefault().redPackSwitch( "SettingPage", "GetSettings")
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取任务详情
     */
    public Observable<ShareTaskDetailBean> getTaskDetail(int taskID){
        return ShareApi.getShareDefault().getTaskDetail(taskID, AppConfig.getToken(), "ShareTaskPage", "GetTaskInfo")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取分享链接
     */
    public Observable<ShareTaskUrlBean> getTaskShareUrl(int taskID,String type){
        // type is forwarded unchanged as xy_share_type.
        return ShareApi.getShareDefault().getTaskShareUrl(taskID, AppConfig.getToken(),type, "ShareUrlPage", "GetShareUrl")
                .compose(RxHelper.handleResult());
    }

    /**
     * 我的邀请列表
     */
    public Observable<List<ShareFriendBean>> getMyInvite(int page){
        // The page size is fixed at 10, as in getMyCharge, getMyPrize, getCashList and getRedList;
        // only the page number varies.
        return ShareApi.getShareDefault().getMyInvite(page, 10, AppConfig.getToken(), "ShareUserPage", "GetMyfriend")
                .compose(RxHelper.handleResult());
    }

    /**
     * 好友充值列表
     */
    public Observable<List<ShareChargeBean>> getMyCharge(int page){
        return ShareApi.getShareDefault().getMyCharge(page, 10, AppConfig.getToken(), "ShareOrderPage", "GetMyfriendOrder")
                .compose(RxHelper.handleResult());
    }

    /**
     * 我的悬赏列表
     */
    public Observable<List<SharePrizeBean>> getMyPrize(int page){
        // Uses the PageIndex/PageSize names of /api/index/, unlike the pindex/psize lists on
        // index.aspx.
        return ShareApi.getShareDefault().getMyPrize(page, 10, AppConfig.getToken(), "UserTaskedPage", "GetPrizeList")
                .compose(RxHelper.handleResult());
    }

    /**
     * 领取悬赏
     */
    public Observable<Object> getTaskPrize(int id){
        // The payload is an untyped Object, so nothing beyond the result itself is read from it
        // here.
        return ShareApi.getShareDefault().getTaskPrize(id, AppConfig.getToken(), "PrizePage", "GetPrize")
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取分享设置
     */
    public Observable<ShareSDKBean> getShareSDKSetting(){
        return ShareApi.getShareDefault().getShareSDKSetting(AppConfig.getToken(), "SettingPage", "GetThirdLogin")
                .compose(RxHelper.handleResult());
    }

    /**
     * 提交提现申请
     */
    public Observable<Object> cashSubmit(double money,String name,String type,String account,String time,String sign){
        // time and sign come from the caller and are forwarded as they are; only the token and the
        // handle/method pair are added.
        return ShareApi.getShareDefault().cashSubmit(money, name,AppConfig.getToken(),"ApplayCashPage","Post",type,account,time,sign)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取提现列表
     */
    public Observable<List<ShareCashBean>> getCashList(int page){
        return ShareApi.getShareDefault().getCashList(page, 10, AppConfig.getToken(), "ApplayCashPage", "Get")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取完成任务红包列表
     */
    public Observable<List<ShareRedBean>> getRedList(int page){
        // The type filter is fixed to the 现金红包 string, so only that kind of record is requested.
        return ShareApi.getShareDefault().getRedList(page, 10, "现金红包", AppConfig.getToken(), "ShareTaskedPage", "Get")
                .compose(RxHelper.handleResult());
    }

}
