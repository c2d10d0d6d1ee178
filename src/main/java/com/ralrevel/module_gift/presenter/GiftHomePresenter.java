/*
 * Loads the game gift list for the home gift tab: the model's Observable is subscribed, the
 * subscription is kept in mRxManager, and the list or the error's message goes to GiftHomeView.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.GiftHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GiftHomePresenter extends BasePresenter<GiftHomeView, GiftModel> {
    public GiftHomePresenter() {
    }

    public void getGameGiftList() {
        mRxManager.add(mModel.getGameGiftList().subscribe(new Consumer<List<GiftHomeBean>>() {
            @Override
            public void accept(List<GiftHomeBean> giftCenterBeans) throws Exception {
                mView.getGameGiftListSuccess(giftCenterBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                // Only the message reaches the view, so an error without a message arrives at
                // getGameGiftListFail as null.
                mView.getGameGiftListFail(throwable.getMessage());
            }
        }));

    }
}
