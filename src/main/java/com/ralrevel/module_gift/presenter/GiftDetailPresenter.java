/*
 * Connects the gift-pack detail screen to GiftModel. Each method subscribes to a model request,
 * registers the subscription with mRxManager, and forwards the result to GiftDetailView's matching
 * success method or the error's message to its fail method.
 */
package com.ralrevel.module_gift.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.view.GiftDetailView;

import io.reactivex.functions.Consumer;

/**
 * 礼包详情领取
 */
public class GiftDetailPresenter extends BasePresenter<GiftDetailView, GiftModel> {
    public GiftDetailPresenter() {

    }

    public void getGiftPackList(String gameId) {
        mRxManager.add(mModel.getGiftPackList(gameId).subscribe(new Consumer<GiftPackBean>() {
            @Override
            public void accept(GiftPackBean giftPackBean) throws Exception {
                mView.getGiftPackListSuccess(giftPackBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getGiftPackListFail(throwable.getMessage());
            }
        }));

    }

    public void receiveGiftPack(String giftPackId) {
        // The emitted String is passed on unchanged; the view treats it as the claimed pack's code
        // for the row it last tapped.
        mRxManager.add(mModel.receiveGiftPack(giftPackId).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                mView.receiveGiftPackSuccess(s);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.receiveGiftPackFail(throwable.getMessage());
            }
        }));

    }
}
