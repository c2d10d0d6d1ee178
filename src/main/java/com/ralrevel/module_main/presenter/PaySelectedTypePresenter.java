/*
 * Asks MainModel for the binding state of an account and reports to PaySelectedTypeView. On
 * success the view gets the model's result object, and on failure it gets the error's message.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.PaySelectedTypeView;

public class PaySelectedTypePresenter extends BasePresenter<PaySelectedTypeView, MainModel> {
    // 安全卫士账号绑定状态
    public void checkSecretGuardBind(String account, String accountType) {
        // No checks happen here, so null or empty values reach the model exactly as given.
        mRxManager.add(
                mModel.checkSecretGuardBind(account, accountType)
                        .subscribe(
                                objectResult -> {
                                    mView.checkSecretGuardBindSuccess(objectResult);
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // The view receives only the message text, not the
                                        // Throwable, so the error type is lost at this point.
                                        mView.checkSecretGuardBindFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
