/*
 * Runs the account-recovery checks: it requests an SMS code, then checks a phone code, an email
 * code or two security-question answers for an account. Each method starts the matching MainModel
 * request, subscribes to it and hands the returned Disposable to mRxManager from the base
 * presenter. A result reaches the view's Success method unchanged. A failure reaches the Fail
 * method only as the throwable's message, so the view never sees the exception type. The presenter
 * keeps no state of its own, so the calls may be issued in any order.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.CheckSecretGuardView;

import io.reactivex.functions.Consumer;

public class CheckSecretGuardPresenter extends BasePresenter<CheckSecretGuardView, MainModel> {

    /**
     * The server reply goes to sendMsgCodeSuccess as a raw Object, with no parsing or checks here.
     */
    public void sendMsgCode(String account,String mobile) {
        mRxManager.add(mModel.sendMsgCode(account, mobile).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.sendMsgCodeSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.sendMsgCodeFail(throwable.getMessage());
            }
        }));
    }

    /**
     * isOld is forwarded untouched to the model and nothing here branches on it, so old-number and
     * new-number checks share the same view callbacks.
     */
    public void checkPhoneCode(String account, String sms, String mobile, boolean isOld) {
        mRxManager.add(mModel.checkPhoneCode(account, sms, mobile, isOld).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object objectResult) throws Exception {
                mView.checkPhoneCodeSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkPhoneCodeFail(throwable.getMessage());
            }
        }));
    }

    public void checkEmailCode(String account, String mail, String code, boolean isOld) {
        mRxManager.add(mModel.checkEmailCode(account, mail, code, isOld).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object objectResult) throws Exception {
                mView.checkEmailCodeSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkEmailCodeFail(throwable.getMessage());
            }
        }));
    }

    public void checkQuestionAnswer(String account, String ask1, String ask2, boolean isOld) {
        mRxManager.add(mModel.checkQuestionAnswer(account, ask1, ask2, isOld).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object objectResult) throws Exception {
                mView.checkQuestionAnswerSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkQuestionAnswerFail(throwable.getMessage());
            }
        }));
    }
}
