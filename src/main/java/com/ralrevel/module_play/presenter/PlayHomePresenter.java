/*
 * Requests the play home banner items through PlayModel and hands either the list or the error
 * message to PlayHomeView.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.PlayHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PlayHomePresenter extends BasePresenter<PlayHomeView,PlayModel> {

    public void getPlayHomeBanner(){
        // The subscription is handed to mRxManager rather than kept here, so this presenter holds
        // no Disposable of its own, and each call starts a new request.
        mRxManager.add(mModel.getPlayHomeBanner().subscribe(new Consumer<List<PlayHomeBean>>() {
            @Override
            public void accept(List<PlayHomeBean> homeBeans) throws Exception {
                mView.getPlayHomeBannerSuccess(homeBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getPlayHomeBannerFail(throwable.getMessage());
            }
        }));
    }
}
