package com.ralrevel.module_main.model;

import android.os.Build;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.DisplayUtil;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.NetWorkUtils;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.ConfigUtils;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.RandomUtils;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.BoxBean;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.CustomerInfoBean;
import com.ralrevel.module_main.bean.FuncConfigBean;
import com.ralrevel.module_main.bean.GameDetailBean;
import com.ralrevel.module_main.bean.GameDetailMsgBean;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.bean.GroupChatListBean;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.bean.RealNameAuthBean;
import com.ralrevel.module_main.bean.RechargeCouponDetailBean;
import com.ralrevel.module_main.bean.RegisterSwitchBean;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.bean.UserHeaderBean;
import com.ralrevel.module_main.http.MainApi;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainModel extends BaseModel {

    /*获取所有服务地址*/
    public Observable<AllServiceBean> getAllService() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.center.url");

        return MainApi.getBaseDefault().getAllService(ApiService.PID, "xy.get.center.url", time, sign)
                .compose(RxHelper.handleResult());
    }

    /*获取区服列表*/
    public Observable<List<ClothesBean>> getClothesList() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.server");
        String version = DeviceUtil.getVersionName();

        return MainApi.getBoxDefault().getClothesList(ApiService.PID, "xy.get.box.server",
                sign, time, ApiService.BOX_NAME, version, "0", "0")
                .compose(RxHelper.handleResult());
    }

    /*获取盒子配置*/
    public Observable<BoxConfigBean> getBoxConfig() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.config");

        return MainApi.getBoxDefault().getBoxConfig(ApiService.PID, "xy.get.box.config", time, sign)
                .compose(RxHelper.handleResult());
    }

    /*获取公告列表*/
    public Observable<List<NoticeBean>> getNotice(int page) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.news");
        return MainApi.getBoxDefault().getNotice("xy.get.box.news", ApiService.BOX_NAME, ApiService.PID, DeviceUtil.getVersionName(),
                "0", time, page, 10, sign, 0)
                .compose(RxHelper.handleResult());
    }

    /*获取首页公告*/
    public Observable<List<NoticeBean>> getHomeNotice() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.news");
        return MainApi.getBoxDefault().getHomeNotice("xy.get.box.news", ApiService.BOX_NAME, ApiService.PID,
                DeviceUtil.getVersionName(), "0", time,
                sign, 0, -1)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取box信息
     */
    public Observable<BoxBean> getBoxInfo() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.box.version");
        String version = DeviceUtil.getVersionName();

        return MainApi.getBoxDefault().getBoxInfo("xy.box.version", ApiService.PID, time, ApiService.BOX_NAME
                , version, "0", sign)
                .compose(RxHelper.handleResult());
    }

    /*获取功能配置*/
    public Observable<List<FuncConfigBean>> getFuncConfig() {

        return MainApi.getVIPDefault().getFuncConfig("SystemPage", "Get", AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /*获取三方登录配置*/
    public Observable<ThirdLoginBean> getThirdLoginInfo() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.sanfang.config");
        return MainApi.getBoxDefault().getThirdLoginInfo(ApiService.PID, "xy.get.box.sanfang.config",
                time, sign, ApiService.BOX_NAME, DeviceUtil.getVersionName(), "0")
                .compose(RxHelper.handleResult());
    }

    /*查询账号*/
    public Observable<CheckAccountBean> checkAccount(String account) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#query");

        return MainApi.getBaseDefault().checkAccount(ApiService.PID, "query", time, sign, account)
                .compose(RxHelper.handleResult());
    }

    /*登录*/
    public Observable<String> doLogin(String account, String password, String gid) {

        String channelid = "";  //渠道id
        String xy_channel_type = "sdk"; //渠道类型

        String apkTemplate = ConfigUtils.getProperty();
        String buildTemplate = ConfigUtils.getComment();
        String channelMsg;

        if (!MyUtil.isEmpty(apkTemplate)) {
            channelMsg = apkTemplate;
        } else if (!MyUtil.isEmpty(buildTemplate)) {
            channelMsg = buildTemplate;
        } else {
            channelMsg = "";
        }
        //解析渠道信息
        try {
            JSONObject jsonObject = new JSONObject(channelMsg);
            channelid = jsonObject.getString("channelind");
            xy_channel_type = jsonObject.getString("xy_channel_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String time = TimeUtil.getNowTimeStamp();
        String salt = RandomUtils.randomLogin();
        String sign_param = MD5Tools.MD5(salt + MD5Tools.MD5(password));
        String ticket = MD5Tools.MD5("xy.user.login#" + account + "#" + salt + "#" + sign_param + "#" + time);
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.user.login");
        String deviceId = DisplayUtil.getDeviceId();

        return MainApi.getBaseDefault().doLogin(ApiService.PID, "xy.user.login",
                time, sign, account, salt, ticket, sign_param, gid, "1", deviceId,
                channelid, xy_channel_type, ApiService.BOX_NAME, "安卓", deviceId,
                Build.VERSION.RELEASE, Build.BRAND, DisplayUtil.getClipboardContent(),
                DisplayUtil.getScreenDisplay(), DisplayUtil.getSystemLanguage(), "",
                channelid)
                .compose(RxHelper.handleResult());
    }

    public Observable<TokenBean> doToken(String token) {
        String time = TimeUtil.getNowTimeStamp();
        String ticket = MD5Tools.MD5("xy.user.token.verify#" + time + "#" + token);
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.user.token.verify");

        return MainApi.getBaseDefault().doToken(ApiService.PID, "xy.user.token.verify",
                time, sign, ticket, token)
                .compose(RxHelper.handleResult());
    }

    /*获取用户信息*/
    public Observable<UserBean> getUserInfo() {

        return MainApi.getVIPDefault().getUserInfo("UserPage", "Get", AppConfig.getUid(), AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> doRegister(String account, String password, String regType,
                                         String realName, String idCard, String smcCode, String mailCode) {

        String channelid = "";  //渠道id
        String promoters = ApiService.BOX_NAME;   //渠道
        String packageNmae = "";
        String xy_channel_type = "sdk";

        String apkTemplate = ConfigUtils.getProperty();
        String buildTemplate = ConfigUtils.getComment();
        String channelParams = "";
        if (!MyUtil.isEmpty(apkTemplate)) {
            channelParams = apkTemplate;
        } else if (!MyUtil.isEmpty(buildTemplate)) {
            channelParams = buildTemplate;
        } else if (!MyUtil.isEmpty(ApiService.SOURCE_ID)) {
            promoters = ApiService.SOURCE_ID;
            packageNmae = ApiService.INSTALL_ID;
        }
        //解析渠道信息
        try {
            JSONObject jsonObject = new JSONObject(channelParams);
            promoters = jsonObject.getString("source");
            channelid = jsonObject.getString("channelind");
            packageNmae = jsonObject.getString("xy_package_id");
            xy_channel_type = jsonObject.getString("xy_channel_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String time = TimeUtil.getNowTimeStamp();
        String salt = RandomUtils.randomLogin();
        String ticket = MD5Tools.MD5("xy.user.reg#" + regType + "#" + account + "#" + password + "#" + promoters + "#" + time);
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.user.reg");
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());
        String deviceId = DisplayUtil.getDeviceId();

        return MainApi.getBaseDefault().doRegister(ApiService.PID, "xy.user.reg", time, sign, account, password,
                salt, ticket, promoters, regType, realName, idCard, "", "1", deviceId, channelid,
                smcCode, mailCode, ipAddress, xy_channel_type, ApiService.BOX_NAME,
                "安卓", deviceId, Build.VERSION.RELEASE, Build.BRAND, DisplayUtil.getClipboardContent(),
                DisplayUtil.getScreenDisplay(), DisplayUtil.getSystemLanguage(), deviceId, channelid,
                promoters, packageNmae)
                .compose(RxHelper.handleResult());
    }

    /*获取注册开关*/
    public Observable<RegisterSwitchBean> getRegisterSwitch() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.user.reg.switch");
        String ticket = MD5Tools.MD5("xy.user.reg.switch" + "#" + time);

        return MainApi.getBaseDefault().getRegisterSwitch(ApiService.PID, "xy.user.reg.switch", time,
                sign, ticket)
                .compose(RxHelper.handleResult());
    }

    /*发送短信验证码*/
    public Observable<Object> sendMsgCode(String type, String phone) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#" + type);
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());

        return MainApi.getBaseDefault().sendMsgCode(ApiService.PID, type, time, sign, phone, ipAddress)
                .compose(RxHelper.handleResult());
    }

    /*校验用户名绑定密保的接口*/
    public Observable<Object> checkSecretGuardBind(String loginName, String type) {

        return MainApi.getVIPDefault().checkSecretGuardBind("UserPassword", "IsBindSecret",
                AppConfig.getUid(), loginName, type)
                .compose(RxHelper.handleResult());
    }


    /*校验手机密保与短信验证码*/
    public Observable<Object> checkPhoneCode(String strToken, String type, String code, boolean isInRoom) {
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());
        String module = "UserPassword";
        if (isInRoom) {
            module = "UserPage";
        }

        return MainApi.getVIPDefault().checkPhoneCode(module, "VerifyPhoneCode",
                AppConfig.getUid(), AppConfig.getToken(), strToken, type,
                code, ipAddress)
                .compose(RxHelper.handleResult());
    }

    /*校验邮箱密保与邮箱验证码*/
    public Observable<Object> checkEmailCode(String strToken, String type, String code, boolean isInRoom) {
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());
        String module = "UserPassword";
        if (isInRoom) {
            module = "UserPage";
        }

        return MainApi.getVIPDefault().checkEmailCode(module, "VerifyMailCode",
                AppConfig.getUid(), AppConfig.getToken(), strToken, type,
                code, ipAddress)
                .compose(RxHelper.handleResult());
    }

    /*校验密保问题与密保答案*/
    public Observable<Object> checkQuestionAnswer(String strToken, String type, String question, boolean isInRoom) {
        String module = "UserPassword";
        if (isInRoom) {
            module = "UserPage";
        }

        return MainApi.getVIPDefault().checkQuestionAnswer(module, "VerifyQuestion", AppConfig.getUid(),
                AppConfig.getToken(), strToken, type, question)
                .compose(RxHelper.handleResult());
    }

    /*重置密码*/
    public Observable<Object> resetPassword(String account, String passWord) {
        return MainApi.getVIPDefault().resetPassword("UserPassword", "ResetPassword",
                AppConfig.getUid(), account, passWord)
                .compose(RxHelper.handleResult());
    }

    /*H5校验token*/
    public Observable<Object> doToken() {
        String time = TimeUtil.getNowTimeStamp();
        String ticket = MD5Tools.MD5("xy.user.token.verify#" + time + "#" + AppConfig.getToken());
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.user.token.verify");

        return MainApi.getBaseDefault().doWebToken(ApiService.PID, "xy.user.token.verify",
                time, sign, ticket, AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /*获取首页游戏列表*/
    public Observable<List<GameListBean>> getGameList(String isWheel, String labelId, String keyName,
                                                      String type, int page, int pageSize) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.game");

        return MainApi.getBoxDefault().getGameList(ApiService.PID, "xy.get.box.game", time, sign,
                AppConfig.getUid(), AppConfig.getToken(), "1", ApiService.BOX_NAME, DeviceUtil.getVersionName(),
                "0", isWheel, labelId, keyName, type, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxHelper.handleResult());
    }

    /*获取轮播图*/
    public Observable<List<BannerBean>> getBanner() {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.slide");

        return MainApi.getBoxDefault().getBanner(ApiService.PID, "xy.get.box.slide", time, sign,
                ApiService.BOX_NAME, DeviceUtil.getVersionName(), "0", "")
                .compose(RxHelper.handleResult());
    }

    /*获取聊天群列表*/
    public Observable<List<GroupChatListBean>> getGroupChatList() {

        return MainApi.getVIPDefault().getGroupChatList("IMPage", "GetIMGroupList", AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /*获取当前的所有服*/
    public Observable<List<ServiceReleaseBean>> getGameServiceList(String gameId, String is_open, String page) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.server");
        int pageSize = 9999;

        return MainApi.getBoxDefault().getGameServiceList(ApiService.PID, "xy.get.box.server", time, sign,
                "1", ApiService.BOX_NAME, DeviceUtil.getVersionName(), "0", gameId, "", is_open, page, pageSize)
                .compose(RxHelper.handleResult());
    }

    /*获取游戏开服列表*/
    public Observable<List<ServiceReleaseBean>> getGameServiceReleaseList(String gameId, String is_open, String page) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.game.server");
        int pageSize = 10;

        return MainApi.getBoxDefault().getGameServiceList(ApiService.PID, "xy.get.box.game.server", time, sign,
                "1", ApiService.BOX_NAME, DeviceUtil.getVersionName(), "0", gameId, "", is_open, page, pageSize)
                .compose(RxHelper.handleResult());
    }

    /*获取客服信息*/
    public Observable<CustomerInfoBean> getCustomerInfo() {

        return MainApi.getVIPDefault().getCustomerInfo("CustomerServicePage", "GetService",
                AppConfig.getToken(), AppConfig.getUid())
                .compose(RxHelper.handleResult());
    }

    /*修改密码*/
    public Observable<Object> updatePassword(String oldPassword, String newPassword) {

        return MainApi.getVIPDefault().updatePassword("UserPage", "ModifyPassword",
                AppConfig.getToken(), AppConfig.getUid(), oldPassword, newPassword)
                .compose(RxHelper.handleResult());
    }

    /*设置支付密码*/
    public Observable<Object> updatePayPassword(String payPassword) {

        return MainApi.getVIPDefault().updatePayPassword("UserPayPasswordPage", "SetPayPassword",
                AppConfig.getToken(), AppConfig.getUid(), payPassword)
                .compose(RxHelper.handleResult());
    }

    /*校验用户是否绑定密保*/
    public Observable<Object> checkSecretGuardIsBind(String type) {

        return MainApi.getVIPDefault().checkSecretGuardIsBind("UserPage", "IsBindSecret",
                AppConfig.getUid(), AppConfig.getToken(), type)
                .compose(RxHelper.handSpecialResult());
    }

    /*绑定手机*/
    public Observable<Object> bindSecretGuardPhone(String phone, String code, int isTask) {
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());

        return MainApi.getVIPDefault().bindSecretGuardPhone("UserPage", "BindPhone",
                AppConfig.getToken(), AppConfig.getUid(), phone, code, isTask, ipAddress)
                .compose(RxHelper.handleResult());
    }

    /*解绑手机*/
    public Observable<Object> unBindSecretGuardPhone(String phone, String code) {
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());

        return MainApi.getVIPDefault().unBindSecretGuardPhone("UserPage", "UnBindPhone",
                AppConfig.getToken(), AppConfig.getUid(), phone, code, ipAddress)
                .compose(RxHelper.handleResult());
    }

    /*绑定邮箱*/
    public Observable<Object> bindSecretGuardEmail(String email, String code, int isTask) {
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());

        return MainApi.getVIPDefault().bindSecretGuardEmail("UserPage", "BindMail",
                AppConfig.getToken(), AppConfig.getUid(), email, code, isTask, ipAddress)
                .compose(RxHelper.handleResult());
    }

    /*解绑邮箱*/
    public Observable<Object> unBindSecretGuardEmail(String email, String code) {
        String ipAddress = NetWorkUtils.getMobileCurrentIpAddress(CommonApplication.getAppContext());

        return MainApi.getVIPDefault().unBindSecretGuardEmail("UserPage", "UnBindMail",
                AppConfig.getToken(), AppConfig.getUid(), email, code, ipAddress)
                .compose(RxHelper.handleResult());
    }

    /*绑定密保问题*/
    public Observable<Object> bindSecretGuardQuestion(String question, String answer, int isTask) {
        return MainApi.getVIPDefault().bindSecretGuardQuestion("UserPage", "BindQuestion",
                AppConfig.getToken(), AppConfig.getUid(), question, answer, isTask)
                .compose(RxHelper.handleResult());
    }

    /*解绑密保问题*/
    public Observable<Object> unBindSecretGuardQuestion(String question, String answer) {
        return MainApi.getVIPDefault().unBindSecretGuardQuestion("UserPage", "UnBindQuestion",
                AppConfig.getToken(), AppConfig.getUid(), question, answer)
                .compose(RxHelper.handleResult());
    }

    /*获取实名认证信息*/
    public Observable<RealNameAuthBean> getAuthInfo() {
        return MainApi.getVIPDefault().getAuthInfo("UserPage", "GetRealName",
                AppConfig.getToken(), AppConfig.getUid())
                .compose(RxHelper.handleResult());
    }

    /*保存实名认证信息*/
    public Observable<Object> saveAuthInfo(String name, String idCard) {
        return MainApi.getVIPDefault().saveAuthInfo("UserPage", "SaveRealName", AppConfig.getToken(),
                AppConfig.getUid(), name, idCard, 1)
                .compose(RxHelper.handleResult());
    }

    /*更新用户信息*/
    public Observable<Object> updateUserInfo(String headImage, String nickName, int sex, String birthday, int age,
                                             String wxCode, String qq, String email, String phone, String city, String address) {
        return MainApi.getVIPDefault().updateUserInfo("UserPage", "ModifyVip", AppConfig.getToken(),
                AppConfig.getUid(), headImage, nickName, sex + "", birthday, age + "", wxCode, qq,
                email, phone, city, address, 1)
                .compose(RxHelper.handleResult());
    }

    /*获取头像列表*/
    public Observable<List<UserHeaderBean>> getHeaderList() {
        return MainApi.getVIPDefault().getHeaderList("UserPage", "GetUserFaces",
                AppConfig.getToken(), AppConfig.getUid())
                .compose(RxHelper.handleResult());
    }

    /*获取游戏详细信息*/
    public Observable<GameDetailBean> getGameDetail(String gameId) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.get.box.game.content");
        return MainApi.getBoxDefault().getGameDetail(ApiService.PID, "xy.get.box.game.content", time, sign,
                ApiService.BOX_NAME, DeviceUtil.getVersionName(), "0", gameId)
                .compose(RxHelper.handleResult());
    }

    /*保存收藏游戏状态*/
    public Observable<Object> saveCollectedStatus(String gameId, int isCollected) {
        return MainApi.getVIPDefault().saveCollectedStatus("MyGameCollectedPage", "Post",
                AppConfig.getToken(), AppConfig.getUid(), gameId, isCollected)
                .compose(RxHelper.handleResult());
    }

    /*获取是否收藏游戏状态*/
    public Observable<Object> getCollectedStatus(String gameId) {
        return MainApi.getVIPDefault().getCollectedStatus("MyGameCollectedPage", "CollectedGame",
                AppConfig.getToken(), AppConfig.getUid(), gameId)
                .compose(RxHelper.handleResult());
    }

    /*获取评论列表*/
    public Observable<List<GameDetailMsgBean>> getCommentList(String gameId) {
        return MainApi.getVIPDefault().getCommentList("MyGameCommentPage", "GetGameComment",
                AppConfig.getToken(), AppConfig.getUid(), gameId)
                .compose(RxHelper.handleResult());
    }

    /*添加评论*/
    public Observable<Object> addComment(String jGameId, String content) {
        return MainApi.getVIPDefault().addComment("MyGameCommentPage", "Post",
                AppConfig.getToken(), AppConfig.getUid(), jGameId, content)
                .compose(RxHelper.handleResult());
    }

    /*点赞*/
    public Observable<Object> openLike(String gameId, int isLike) {
        return MainApi.getVIPDefault().openLike("UserGameLikePage", "Post",
                AppConfig.getToken(), AppConfig.getUid(), gameId, isLike)
                .compose(RxHelper.handleResult());
    }

    /*获取小号交易列表*/
    public Observable<GameDetailTradeBean> getSmallTradeList(String jGameId, String type, String sort,
                                                             int page) {
        String time = TimeUtil.getNowTimeStamp();
        return MainApi.getSmallTradeDefault().getSmallTradeList(
                "SellPage", "GetSells", time, jGameId, type, sort, page, 10)
                .compose(RxHelper.handleResult());
    }

    /*获取礼包列表*/
    public Observable<GiftPackBean> getGiftPackList(String jGameId) {
        return MainApi.getVIPDefault().getGiftPackList("GiftPage", "GetGiftList", jGameId)
                .compose(RxHelper.handleResult());
    }

    /*领取游戏礼包*/
    public Observable<String> receiveGiftPack(String jGiftId) {

        return MainApi.getVIPDefault().receiveGiftPack("GiftPage", "ReceiveGift", AppConfig.getToken(),
                AppConfig.getUid(), jGiftId)
                .compose(RxHelper.handleResult());
    }

    /*获取充值优惠券指定游戏的列表*/
    public Observable<RechargeCouponDetailBean> getRechargeCouponListInfo(String gameId) {
        String service = "get.game.discounts.detail";
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(time + "#" + service);
        String account = PreferenceUtil.getString(CommonApplication.getAppContext(), "account");
        int page = 1;
        int pageSize = 10;

        return MainApi.getRechargeDefault().getRechargeCouponListInfo(service, time, sign, AppConfig.getUid(),
                account, gameId, page, pageSize)
                .compose(RxHelper.handleResult());
    }

    /*领取优惠券*/
    public Observable<Object> receiveCoupon(String couponId) {
        String service = "receive.game.discount";
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(time + "#" + service);
        String account = PreferenceUtil.getString(CommonApplication.getAppContext(), "account");

        return MainApi.getRechargeDefault().receiveCoupon(service, time, sign, AppConfig.getUid(),
                account, couponId)
                .compose(RxHelper.handleResult());
    }
}
