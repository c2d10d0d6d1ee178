/*
 * Connects VipHomeView to VipModel. Each public method subscribes to the matching model Observable
 * and forwards each result to the paired Success callback on the view, or the error's message to
 * the paired Fail callback. Every subscription is added to mRxManager from BasePresenter, so
 * subscriptions are tracked together rather than left dangling. The presenter adds no threading,
 * caching or retry of its own. It relies on mView and mModel already being set by the base class
 * before any method is called.
 */
package com.ralrevel.module_vip.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;
import com.ralrevel.module_vip.model.VipModel;
import com.ralrevel.module_vip.view.VipHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class VipHomePresenter extends BasePresenter<VipHomeView, VipModel> {

    public void doToken() {
        // Each call starts an independent request and subscription. Calling doToken twice sends
        // two token checks and may deliver two callbacks.
        mRxManager.add(mModel.doToken().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                mView.doTokenSuccess(object);
            }

        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Only the message string reaches the view, so the exception type is lost.
                // Throwable.getMessage() returns null for exceptions built without a message.
                mView.doTokenFail(e.getMessage());
            }
        }));
    }


    public void getStarLightGiftList() {
        mRxManager.add(mModel.getStarLightGiftList().subscribe(new Consumer<List<StarLightGiftBean>>() {
            @Override
            public void accept(List<StarLightGiftBean> list) throws Exception {
                // The list is passed on as delivered. An empty list still counts as a success, not
                // a Fail.
                mView.getStarLightGiftListSuccess(list);
            }

        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getStarLightGiftListFail(e.getMessage());
            }
        }));
    }

    public void getStarLightGift(String id) {
        mRxManager.add(mModel.getStarLightGift(id).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The response body stays an untyped Object and reaches the view unchanged.
                mView.getStarLightGiftSuccess(object);
            }

        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getStarLightGiftFail(e.getMessage());
            }
        }));
    }

    public void getStarLightPayPrice() {
        mRxManager.add(mModel.getStarLightPayPrice().subscribe(new Consumer<StarLightPayPriceBean>() {
            @Override
            public void accept(StarLightPayPriceBean bean) throws Exception {
                // The bean is forwarded as-is. Any reading of its price fields happens in the
                // view.
                mView.getStarLightPayPriceSuccess(bean);
            }

        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getStarLightPayPriceFail(e.getMessage());
            }
        }));
    }


    public void getPayType() {
        mRxManager.add(mModel.getPayType().subscribe(new Consumer<List<PayTypeBean>>() {
            @Override
            public void accept(List<PayTypeBean> list) throws Exception {
                // The pay type list arrives here; one of its codes is what buyStarLightVip later
                // expects as payTypeCode.
                mView.getPayTypeSuccess(list);
            }

        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getPayTypeFail(e.getMessage());
            }
        }));
    }

    public void buyStarLightVip(String payTypeCode, int days) {
        mRxManager.add(mModel.buyStarLightVip(payTypeCode, days).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                // The emitted String is handed to the view as the url argument of
                // buyStarLightVipSuccess.
                mView.buyStarLightVipSuccess(url);
            }

        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.buyStarLightVipFail(e.getMessage());
            }
        }));
    }

    public void getUserInfo() {
        mRxManager.add(mModel.getUserInfo().subscribe(new Consumer<UserBean>() {
            @Override
            public void accept(UserBean userBean) throws Exception {
                mView.getUserInfoSuccess(userBean);
            }

        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Like every other Fail path here, this passes only e.getMessage(), so the view
                // cannot tell a network error from a server-side failure.
                mView.getUserInfoFail(e.getMessage());
            }
        }));
    }


}
