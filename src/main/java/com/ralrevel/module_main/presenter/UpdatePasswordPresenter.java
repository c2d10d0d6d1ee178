/*
 * Sends an old and new password pair to MainModel. It reports the untyped result, or the error
 * message, to UpdatePasswordView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.UpdatePasswordView;

import io.reactivex.functions.Consumer;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView, MainModel> {

    public void updatePassword(String old_password, String new_password) {
        // Both strings are forwarded unchanged. Any comparison or validation of the two passwords
        // must happen before this call or in the model.
        mRxManager.add(mModel.updatePassword(old_password, new_password).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object objectResult) throws Exception {
                mView.updatePasswordSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.updatePasswordFail(throwable.getMessage());
            }
        }));
    }
}
