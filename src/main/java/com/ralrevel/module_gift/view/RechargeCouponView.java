/*
 * Callbacks that report one page of the recharge coupon list on success, or an error message on
 * failure.
 */
package com.ralrevel.module_gift.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_gift.bean.RechargeCouponBean;

public interface RechargeCouponView extends BaseView {
    void getGameRechargeCouponListSuccess(RechargeCouponBean rechargeCouponBean);

    void getGameRechargeCouponListFail(String message);
}
