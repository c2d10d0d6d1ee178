/*
 * Builds the network requests for the gift module. Game gift lists, gift packs and gift-pack
 * claims go through GiftApi.getVIPDefault() with a "GiftPage" group and an action name.
 * Recharge-coupon listing, detail and claiming go through GiftApi.getRechargeDefault() with a
 * method string, a current timestamp and a sign built from both. Every method returns its
 * Observable after RxHelper.handleResult(), and the presenters subscribe to it; nothing here
 * subscribes or caches.
 */
package com.ralrevel.module_gift.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.http.GiftApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * 礼包,充值券
 */

public class GiftModel extends BaseModel {
    public Observable<List<GiftHomeBean>> getGameGiftList() {
        return GiftApi.getVIPDefault().getGameGiftList("GiftPage", "GetGameGiftCount", ApiService.BOX_NAME, DeviceUtil.getVersionName(), 0)
                .compose(RxHelper.handleResult());
    }

    //充值卷
    public Observable<RechargeCouponBean> getGameRechargeCouponList(int page) {
        String time = TimeUtil.getNowTimeStamp();
        // The sign input is the timestamp, then "#", then the same method string sent as the first
        // argument, so the two must change together; the request asks for 10 coupons per page.
        String sign = MD5Tools.MD5(time + "#get.game.discounts.list");
        return GiftApi.getRechargeDefault().getGameRechargeCouponList("get.game.discounts.list",
                time, sign, page, 10, ApiService.BOX_NAME, DeviceUtil.getVersionName(), 0)
                .compose(RxHelper.handleResult());
    }


    public Observable<GiftPackBean> getGiftPackList(String gameId) {
        return GiftApi.getVIPDefault().getGiftPackList("GiftPage", "GetGiftList", gameId)
                .compose(RxHelper.handleResult());
    }

    public Observable<String> receiveGiftPack(String giftPackId) {
        // The claim is tied to the signed-in user through the token and uid from AppConfig; the
        // emitted String is stored by GiftDetailActivity as the pack's code.
        return GiftApi.getVIPDefault().receiveGiftPack("GiftPage", "ReceiveGift", AppConfig.getToken()
                , AppConfig.getUid(), giftPackId).compose(RxHelper.handleResult());
    }

    //充值卷游戏详情
    public Observable<RechargeCouponDetailBean> getRechargeCouponListInfo(String gameId, int page) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(time + "#get.game.discounts.detail");
        // The account name is read from the app preferences under the key "account" and sent with
        // the uid; detail pages also hold 10 rows each.
        String account = PreferenceUtil.getString(CommonApplication.getAppContext(), "account");
        return GiftApi.getRechargeDefault().getRechargeCouponListInfo("get.game.discounts.detail",
                time, sign, AppConfig.getUid(), account, gameId, page, 10).compose(RxHelper.handleResult());
    }

    //领取充值卷
    public Observable<Object> receiveCoupon(String couponId) {
        String time = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(time + "#receive.game.discount");
        String account = PreferenceUtil.getString(CommonApplication.getAppContext(), "account");
        return GiftApi.getRechargeDefault().receiveCoupon("receive.game.discount",
                time, sign, AppConfig.getUid(), account, couponId).compose(RxHelper.handleResult());
    }
}
