/*
 * Submits a cash request and pages through past cash records, passing the model's results to
 * ShareRedCashView. Both calls subscribe to a ShareModel stream, register the subscription with
 * mRxManager, and report through a success or a failure callback.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareCashBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareRedCashView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareRedCashPresenter extends BasePresenter<ShareRedCashView, ShareModel> {

    /**
     * All six arguments go to the model as given, with no checks here. The success payload stays
     * an untyped Object, so the view decides how to read it.
     */
    public void cashSubmit(double money, String name, String type, String account, String time,
                           String sign) {
        mRxManager.add(mModel.cashSubmit(money, name, type, account, time, sign)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        mView.cashSubmitSuccess(object);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.cashSubmitFail(e.getMessage());
                    }
                })
        );
    }

    public void getCashList(int pageIndex) {
        mRxManager.add(mModel.getCashList(pageIndex)
                .subscribe(new Consumer<List<ShareCashBean>>() {
                    @Override
                    public void accept(List<ShareCashBean> list) throws Exception {
                        mView.getCashListSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // As in cashSubmit, the raw message is forwarded, null included.
                        mView.getCashListFail(e.getMessage());
                    }
                })
        );
    }

}
