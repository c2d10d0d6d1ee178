/*
 * Submits a new password for an account and reports the reply, or the failure message, to
 * ForgetUpdateView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ForgetUpdateView;

import io.reactivex.functions.Consumer;

public class ForgetUpdatePresenter extends BasePresenter<ForgetUpdateView, MainModel> {

    /**
     * The view-facing updatePassword maps onto the model's resetPassword call, and the raw reply
     * object is forwarded as it is.
     */
    public void updatePassword(String account, String password) {
        mRxManager.add(mModel.resetPassword(account, password).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.updatePasswordSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.updatePasswordFail(throwable.getMessage());
            }
        }));
    }

}
