/*
 * Sends a new pay password to MainModel and tells PayUpdateView the outcome. On success it passes
 * the model's result object, and on failure it passes the error's message.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.PayUpdateView;

public class PayUpdatePresenter extends BasePresenter<PayUpdateView, MainModel> {
    /**
     * 更改支付密码
     */
    public void updatePayPassword(String password) {
        // No validation happens here, so the password string goes to the model unchanged.
        mRxManager.add(
                mModel.updatePayPassword(password)
                        .subscribe(
                                o -> {
                                    mView.updatePayPasswordSuccess(o);
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // getMessage may return null, so updatePayPasswordFail has
                                        // to handle a null message.
                                        mView.updatePayPasswordFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
