/*
 * Handles email binding: sending a code, checking whether a guard of a given type is bound,
 * binding an email and unbinding the old one. Each method subscribes to one MainModel request and
 * hands the Disposable to mRxManager. It then reports to its own success and fail callbacks on
 * SecretGuardEmailView. The presenter keeps no state between calls, so any order, such as sending
 * a code before binding, is left to the view. The code the user receives is passed back in as
 * emailCode or oldEmailCode. SecretGuardPhonePresenter has the same shape for phones.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SecretGuardEmailView;

import io.reactivex.functions.Consumer;

public class SecretGuardEmailPresenter extends BasePresenter<SecretGuardEmailView, MainModel> {
    // 验证码
    public void sendMsgCode(String accountType, String account) {
        // This is the same model call as RegisterPresenter.sendMsgCode, with accountType and
        // account forwarded in that order.
        mRxManager.add(mModel.sendMsgCode(accountType, account)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.sendMsgCodeSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable throwable) {
                                // getMessage may be null, so sendMsgCodeFail must handle that
                                // case.
                                mView.sendMsgCodeFail(throwable.getMessage());
                            }
                        }
                )
        );
    }

    // 检查是否绑定
    public void checkSecretGuardIsBind(String guardType) {
        // guardType is forwarded as given. The result is an untyped Object, and its meaning is
        // left to the view.
        mRxManager.add(
                mModel.checkSecretGuardIsBind(guardType)
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object objectResult) throws Exception {
                                        // The parameter name objectResult carries no type, so the
                                        // view has to cast the value to read it.
                                        mView.checkSecretGuardIsBindSuccess(objectResult);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.checkSecretGuardIsBindFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    // 绑定邮箱
    public void bindSecretGuardEmail(String accout, String emailCode, int state) {
        // accout, emailCode and state go to the model unchanged, and this method puts no limit on
        // state's range.
        mRxManager.add(
                mModel.bindSecretGuardEmail(accout, emailCode, state)
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // Success gives only the model's raw object. Nothing here
                                        // refreshes the binding state, so the view must call
                                        // checkSecretGuardIsBind again if it needs it.
                                        mView.bindSecretGuardEmailSuccess(o);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.bindSecretGuardEmailFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    // 解绑邮箱
    public void unBindSecretGuardEmail(String oldEmail, String oldEmailCode) {
        // Takes the old email and the code sent to it, and both go to the model unchanged.
        mRxManager.add(
                mModel.unBindSecretGuardEmail(oldEmail, oldEmailCode)
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        mView.unBindSecretGuardEmailSuccess(o);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Only the message text reaches the view, and it may be
                                        // null.
                                        mView.unBindSecretGuardEmailFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
