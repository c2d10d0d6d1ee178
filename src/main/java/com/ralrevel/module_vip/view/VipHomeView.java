/*
 * Callback contract driven by VipHomePresenter. Each request has a Success method that receives
 * the model's payload type and a Fail method that receives the error message. The view decides how
 * each outcome is shown.
 */
package com.ralrevel.module_vip.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;

import java.util.List;

public interface VipHomeView extends BaseView {
    /**
     * The token check result arrives as a plain Object because its response is not mapped to a
     * bean.
     */
    void doTokenSuccess(Object object);
    void doTokenFail(String msg);
    void getStarLightGiftListSuccess(List<StarLightGiftBean>list);
    void getStarLightGiftListFail(String msg);
    void getStarLightGiftSuccess(Object object);
    void getStarLightGiftFail(String msg);
    void getStarLightPayPriceSuccess(StarLightPayPriceBean bean);
    void getStarLightPayPriceFail(String msg);
    void getPayTypeSuccess(List<PayTypeBean> list);
    void getPayTypeFail(String msg);
    /**
     * url is the String emitted by the CreateBuyUrl request.
     */
    void buyStarLightVipSuccess(String url);
    void buyStarLightVipFail(String msg);
    void getUserInfoSuccess(UserBean bean);
    void getUserInfoFail(String msg);
}
