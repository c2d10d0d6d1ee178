/*
 * Builds the RxJava requests for the VIP screen. Each method reads the stored uid and token from
 * AppConfig and passes them, with a fixed page name and action name, to a VipApi client.
 * RxHelper.handleResult() is composed on every call, so callers receive the payload type directly.
 * doToken is the only call made on the base client rather than the VIP client, and the only one
 * that signs its request with MD5 digests over a shared timestamp. As with any cold Observable,
 * nothing is sent until something subscribes.
 */
package com.ralrevel.module_vip.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;
import com.ralrevel.module_vip.http.VipApi;

import io.reactivex.Observable;

import java.util.List;

public class VipModel extends BaseModel {


    /**
     * token 验证
     * <p>
     * sign：    md5(pid#key#timestamp#method)
     * ticket：  md5(method#timestamp#token)
     */
    public Observable<Object> doToken() {
        // One timestamp string feeds both digests and is also sent as a parameter, so the server
        // can recompute them. Taking two separate timestamps could make the digests disagree with
        // the sent value.
        String time = TimeUtil.getNowTimeStamp();
        // The ticket joins the method name, the timestamp and the token with '#' in that order,
        // matching md5(method#timestamp#token).
        String ticket = MD5Tools.MD5("xy.user.token.verify#" + time + "#" + AppConfig.getToken());
        // The sign uses a different field order, pid#key#timestamp#method. It includes the key,
        // which is not itself passed to doToken.
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + time + "#xy.user.token.verify");
        return VipApi.getBaseDefault()
                .doToken(ApiService.PID, "xy.user.token.verify", time, sign, ticket, AppConfig.getToken())
                .compose(RxHelper.handleResult());

    }


    /**
     * 升星有礼
     */
    public Observable<List<StarLightGiftBean>> getStarLightGiftList() {
        return VipApi.getVIPDefault()
                .getStarLightGiftList("StarshinePage", "GetStarshine", AppConfig.getUid(), AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /**
     * 领取升星有礼
     */
    public Observable<Object> getStarLightGift(String id) {
        return VipApi.getVIPDefault()
                .getStarLightGift("StarshinePage", "GetStarshineReward", AppConfig.getUid(), AppConfig.getToken(), id)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取星光支付价格
     */
    public Observable<StarLightPayPriceBean> getStarLightPayPrice() {
        return VipApi.getVIPDefault()
                .getStarLightPayPrice("StarshinePage", "GetStarshinePay", AppConfig.getUid(), AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取支付方式列表
     */
    public Observable<List<PayTypeBean>> getPayType() {
        // Unlike the other calls, this one sends no uid or token, only the page name, the action
        // name and a fixed "1" argument.
        return VipApi.getVIPDefault().getPayType("StarshinePage", "GetPayType", "1").compose(RxHelper.handleResult());
    }

    /**
     * 支付生成
     */
    public Observable<String> buyStarLightVip(String payTypeCode, int days) {
        // days is forwarded as given, with no range check. The success value is the String result
        // of the CreateBuyUrl action.
        return VipApi.getVIPDefault().buyStarLightVip("StarshinePage", "CreateBuyUrl", AppConfig.getUid(), AppConfig.getToken(), payTypeCode, days).compose(RxHelper.handleResult());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserBean> getUserInfo() {
        return VipApi.getVIPDefault().getUserInfo("UserPage", "Get", AppConfig.getUid(), AppConfig.getToken()).compose(RxHelper.handleResult());
    }
}
