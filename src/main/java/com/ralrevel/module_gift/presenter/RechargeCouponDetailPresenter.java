/*
 * Drives the recharge-coupon detail screen: one method fetches a page of a game's coupons and the
 * other claims a coupon. Each subscribes to GiftModel, holds the subscription in mRxManager and
 * reports the success data or the error's message to RechargeCouponDetailView.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.RechargeCouponDetailView;

import io.reactivex.functions.Consumer;

/**
 * 充值券详情
 */
public class RechargeCouponDetailPresenter extends BasePresenter<RechargeCouponDetailView, GiftModel> {
    /**
     * The page number is passed straight through; the activity owns paging and rolls it back on
     * failure.
     */
    public void getRechargeCouponListInfo(String gameId, int page) {
        mRxManager.add(mModel.getRechargeCouponListInfo(gameId, page).subscribe(new Consumer<RechargeCouponDetailBean>() {
            @Override
            public void accept(RechargeCouponDetailBean rechargeCouponDetailBean) throws Exception {
                mView.getRechargeCouponListInfoSuccess(rechargeCouponDetailBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getRechargeCouponListInfoFail(throwable.getMessage());
            }
        }));

    }

    public void receiveCoupon(String couponId) {
        // The claim result is untyped; the view parses its toString() as JSON to pull out the
        // coupon code.
        mRxManager.add(mModel.receiveCoupon(couponId).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.receiveCouponSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.receiveCouponFail(throwable.getMessage());
            }
        }));

    }

}
