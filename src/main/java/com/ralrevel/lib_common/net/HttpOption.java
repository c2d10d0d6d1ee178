/*
 * String constants that name server request actions. Most use a dotted "xy."-prefixed form, while
 * the coupon constants and the bare words sendmsc, sendmail and query do not, so each value must
 * be sent exactly as written.
 */
package com.ralrevel.lib_common.net;

public class HttpOption {
    /**
     * The two verification-code actions differ only in their delivery channel, phone or mail.
     */
    public static final String PHONE_CODE = "sendmsc";
    public static final String EMAIL_CODE = "sendmail";

    /**
     * The field is named in lowercase as token, unlike the other constants, and callers refer to
     * it by that exact name.
     */
    public static final String token = "xy.user.token.verify";           //token验证
    public static final String BOX_CONFIG = "xy.get.box.config";         //获取盒子通用配置
    public static final String RECHARGE_COUPON_LIST = "get.game.discounts.detail";         //优惠券列表
    public static final String RECEIVE_COUPON = "receive.game.discount";         //领取优惠券

    public static final String CHECK_ACCOUNT = "query";           //校验账号
    public static final String GAME_RECHARGE_COUPON = "get.game.discounts.list";         //获取游戏优惠券(根据游戏获取优惠券)
    public static final String Slide = "xy.get.box.slide";      //获取轮播图
    public static final String ADD_SMALL = "xy.user.add.min.user";   //新增小号
    public static final String SERVICE_CENTER = "xy.get.center.url";   //客服中心地址
    public static final String UPDATE_SMALL = "xy.user.update.min.user";             //修改小号
    public static final String DELETE_SMALL = "xy.user.del.min.user";             //删除小号
    public static final String Lock = "xy.user.reg.switch";   //注册开关是否开启
    public static final String Reg = "xy.user.reg";      //平台注册
    public static final String THIRD_LOGIN = "xy.get.box.sanfang.config";   //第三方登录列表信息
    public static final String Gamelist = "xy.get.box.game";   //游戏列表
    public static final String Serverlist = "xy.get.box.server";      //区服列表
    public static final String ServerRelease = "xy.get.box.game.server";      //区服开启接口
    public static final String GameInfo = "xy.get.box.game.content";      //游戏详情
    public static final String Login = "xy.user.login";      //登录
    public static final String UserVip = "xy.vip.query.user";      //vip信息
    public static final String BOXVERSION = "xy.box.version";      //盒子版本号

    /**
     * The ranking action carries "analyze" in its path, unlike the box and user actions above it.
     */
    public static final String RANKING = "xy.analyze.rank.and.oneself";          //排行榜及自身排名

}
