/*
 * Subscribes to the model's ranking Observable and registers the subscription with mRxManager. It
 * forwards the outcome to the view: the RankBean on success, or the throwable's message on error.
 */
package com.ralrevel.module_ranking.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.model.RankModel;
import com.ralrevel.module_ranking.view.RankView;

import io.reactivex.functions.Consumer;

public class RankPresenter extends BasePresenter<RankView, RankModel> {

    public void getRankList() {
        // Each call starts a new request and adds another subscription, and every result reaches
        // the view separately.
        mRxManager.add(mModel.getRankList().subscribe(new Consumer<RankBean>() {
            @Override
            public void accept(RankBean beans) throws Exception {
                mView.getRankListSuccess(beans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getRankListFail(throwable.getMessage());
            }
        }));
    }

}
