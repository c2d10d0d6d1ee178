/*
 * Fetches one page of the game recharge-coupon list for RechargeCouponView, subscribing to
 * GiftModel, keeping the subscription in mRxManager and forwarding either the page bean or the
 * error's message.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.RechargeCouponView;

import io.reactivex.functions.Consumer;

public class RechargeCouponPresenter extends BasePresenter<RechargeCouponView, GiftModel> {

    /**
     * The caller chooses the page; the model fixes the page size at 10.
     */
    public void getGameRechargeCouponList(int page) {
        mRxManager.add(mModel.getGameRechargeCouponList(page).subscribe(new Consumer<RechargeCouponBean>() {
            @Override
            public void accept(RechargeCouponBean rechargeCouponBean) throws Exception {
                mView.getGameRechargeCouponListSuccess(rechargeCouponBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getGameRechargeCouponListFail(throwable.getMessage());
            }
        }));

    }
}
