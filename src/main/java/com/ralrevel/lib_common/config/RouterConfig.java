/*
 * Interface used only as a constant holder: route path strings for screens across modules, plus
 * one int. Each path begins with a group segment such as main, setting or download, and names are
 * grouped here by feature. Paths must stay unique, since two names with the same string would
 * point at one route.
 */
package com.ralrevel.lib_common.config;

/**
 * Callers read the constants as RouterConfig.NAME; nothing needs to implement this interface.
 */
public interface RouterConfig {
    /**
     * Interface fields are implicitly public static final, so this and every path below are
     * compile-time constants copied into callers, which must be rebuilt after a change.
     */
    int Extra = 200;


    /**
     * module-登录
     */
    String LOGIN = "/login/LoginActivity";

    //主页
    String MAIN_ACTIVITY = "/main/Activity";
    //游戏详情页
    String MAIN_GAMEDETAIL_ACTIVITY = "/main/GameDetail";

    //我的-设置
    String SETTING = "/setting/SettingActivity";
    //我的-设置-修改支付密码
    String PAY_PASSWORD = "/setting/PayPasswordActivity";

    //助手-实名认证
    String MAIN_REALNAME = "/main/RealNameAuthActivity";
    //助手-用户信息
    String MAIN_USERINFO = "/main/UserInfoActivity";
    //助手-注册
    String MAIN_REG = "/main/login/RegisterActivity";
    //助手-公告
    String MAIN_NOTICE = "/main/Notice";
    //助手-查看公告
    String MAIN_LOOK_NOTICE = "/main/Look/Notice";
    //助手-密保-邮箱密保
    String MAIN_MIBAO_MAIL = "/main/setting/SecretGuardEmailActivity";
    //助手-密保-手机密保
    String MAIN_MIBAO_PHONE = "/main/setting/SecretGuardPhonePhoneActivity";
    //助手-密保-问题密保
    String MAIN_MIBAO_WENTI = "/main/setting/SecretGuardQuestionActivity";
    //下载列表
    String MAIN_DOWNLOAD_MANAGER = "/download/DownLoadManager";


    //记录
    String RECORD_HOME_ACTIVITY = "/record/home/Activity";

    //分享
    String SHARE_HOME_ACTIVITY = "/share/home/Activity";
    //分享详情
    String SHARE_DETAIL = "/share/detail/DetailActivity";

    //排行榜
    String RANKING_HOME_ACTIVITY = "/ranking/home/Activity";

    //签到
    String SIGN_HOME_ACTIVITY = "/sign/home/Activity";

    //成长值
    String GROWTH_HOME_ACTIVITY = "/growth/home/Activity";

    //会员特权
    String VIP_HOME_ACTIVITY = "/vip/home/Activity";

    //充值
    String COIN_HOME_ACTIVITY = "/coin/home/Activity";

    //H5
    String WEB_ACTIVITY = "/home/web/Activity";

    //养号中心
    String TREE_HOME_ACTIVITY = "/tree/home/Activity";

    //服务中心
    String BOWL_HOME_ACTIVITY = "/bowl/home/Activity";

    //游戏
    String PLAY_HOME_ACTIVITY = "/play/home/Activity";


    //转服中心
    String GIFT_HOME_ACTIVITY = "/gift/home/Activity";


    //回收中心
    String SMALL_MANAGER_HOME_ACTIVITY = "/small_manager/home/Activity";
    //回收中心小号新闻列表
    String SMALL_RECOVERY_NEWS_LIST_ACTIVITY = "/small/recovery/news/list/Activity";


    //充值券
    String RECHARGE_COUPON_HOME_ACTIVITY = "/recharge/coupon/home/Activity";

    //新版客服中心
    String NEW_SERVICE_HOME_ACTIVITY = "/new/service/home/Activity";

}
