/*
 * Callbacks that report loading a recharge coupon's details and claiming a coupon; a successful
 * claim passes an untyped result object, and failures pass a message.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;

public interface RechargeCouponDetailView extends BaseView {
    void getRechargeCouponListInfoSuccess(RechargeCouponDetailBean rechargeCouponDetailBean);

    void getRechargeCouponListInfoFail(String msg);

    void receiveCouponSuccess(Object rechargeCouponDetailBean);

    void receiveCouponFail(String msg);
}
