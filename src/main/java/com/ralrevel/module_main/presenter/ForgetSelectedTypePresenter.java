/*
 * Asks MainModel whether a given recovery method is bound to an account and reports the raw
 * result, or the error message, to ForgetSelectedTypeView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ForgetSelectedTypeView;

import io.reactivex.functions.Consumer;

public class ForgetSelectedTypePresenter extends BasePresenter<ForgetSelectedTypeView, MainModel> {

    /**
     * model is passed straight through as the selector and nothing here validates it, so any check
     * on its value happens outside this class.
     */
    public void checkSecretGuardBind(String account, String model) {
        mRxManager.add(mModel.checkSecretGuardBind(account, model).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object objectResult) throws Exception {
                mView.checkSecretGuardBindSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkSecretGuardBindFail(throwable.getMessage());
            }
        }));
    }
}
