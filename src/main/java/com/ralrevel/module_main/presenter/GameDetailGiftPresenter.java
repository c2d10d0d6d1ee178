/*
 * Fetches the gift packs for a game and claims a single pack, passing each result or error message
 * to GameDetailGiftView. Both calls register their Disposable with mRxManager.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailGiftView;

import io.reactivex.functions.Consumer;

public class GameDetailGiftPresenter extends BasePresenter<GameDetailGiftView, MainModel> {

    public void getGiftPackList(String gid){
        mRxManager.add(mModel.getGiftPackList(gid)
                .subscribe(new Consumer<GiftPackBean>() {
                    @Override
                    public void accept(GiftPackBean giftPackBean) throws Exception {
                        mView.getGiftPackListSuccess(giftPackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getGiftPackListFail(throwable.getMessage());
                    }
                })
        );
    }

    /**
     * gpid is used alone with no game id, and the String the model emits is passed to the view
     * without inspection.
     */
    public void receiveGiftPack(String gpid){
        mRxManager.add(mModel.receiveGiftPack(gpid)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.receiveGiftPackSuccess(s);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.receiveGiftPackFail(throwable.getMessage());
                    }
                })
        );
    }
}
