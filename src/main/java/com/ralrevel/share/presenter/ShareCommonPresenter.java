/*
 * Loads three paged lists for the share screens (invitees, charges and prizes) by asking
 * ShareModel for a page and passing the result to the attached ShareCommonView. Each method
 * subscribes to the model's stream, hands the subscription to mRxManager, and routes the outcome
 * to that list's own success or failure callback. The three requests share no state, so they can
 * be issued in any order.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareCommonView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareCommonPresenter extends BasePresenter<ShareCommonView, ShareModel> {

    /**
     * pageIndex goes to the model unchanged. Nothing here checks its range, so paging rules are
     * left to the model and the caller.
     */
    public void getInviteList(int pageIndex) {
        // The Disposable returned by subscribe is registered with mRxManager, so the presenter
        // keeps no request state of its own.
        mRxManager.add(mModel.getMyInvite(pageIndex)
                .subscribe(new Consumer<List<ShareFriendBean>>() {
                    @Override
                    public void accept(List<ShareFriendBean> list) throws Exception {
                        mView.getInviteListSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view. It is null when the Throwable
                        // carries no message, so the view must accept a null error string.
                        mView.getInviteListFail(e.getMessage());
                    }
                })
        );
    }

    public void getChargeList(int pageIndex) {
        mRxManager.add(mModel.getMyCharge(pageIndex)
                .subscribe(new Consumer<List<ShareChargeBean>>() {
                    @Override
                    public void accept(List<ShareChargeBean> list) throws Exception {
                        mView.getChargeListSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getChargeListFail(e.getMessage());
                    }
                })
        );
    }

    public void getPrizeList(int pageIndex) {
        mRxManager.add(mModel.getMyPrize(pageIndex)
                .subscribe(new Consumer<List<SharePrizeBean>>() {
                    @Override
                    public void accept(List<SharePrizeBean> list) throws Exception {
                        mView.getPrizeListSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getPrizeListFail(e.getMessage());
                    }
                })
        );
    }
}
