/*
 * Handles phone binding: sending a code, checking whether a guard of a given type is bound,
 * binding a phone and unbinding it. Each method subscribes to one MainModel request and hands the
 * Disposable to mRxManager. It then reports to its own success and fail callbacks on
 * SecretGuardPhoneView. No state is kept between calls, so the order of steps, such as sending a
 * code before binding, is left to the view. The code the user receives is passed back in as
 * smsCode or oldEmailCode.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SecretGuardPhoneView;

import io.reactivex.functions.Consumer;

public class SecretGuardPhonePresenter extends BasePresenter<SecretGuardPhoneView, MainModel> {
    // 验证码
    public void sendMsgCode(String accountType, String account) {
        // This is the same model call as the email presenter's sendMsgCode, with accountType and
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
                                        // The value is passed on uncast, so the view decides how
                                        // to read it.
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

    // 绑定安全卫士
    public void bindSecretGuardPhone(String accout, String smsCode, int state) {
        // accout, smsCode and state go to the model unchanged, and this method puts no limit on
        // state's range.
        mRxManager.add(
                mModel.bindSecretGuardPhone(accout, smsCode, state)
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // Success gives only the model's raw object. Nothing here
                                        // refreshes the binding state, so the view must call
                                        // checkSecretGuardIsBind again if it needs it.
                                        mView.bindSecretGuardPhoneSuccess(o);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.bindSecretGuardPhoneFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    // 解绑安全卫士
    public void unBindSecretGuardPhone(String oldEmail, String oldEmailCode) {
        // oldEmail and oldEmailCode are passed, in that order, to the model's
        // unBindSecretGuardPhone without checks.
        mRxManager.add(
                mModel.unBindSecretGuardPhone(oldEmail, oldEmailCode)
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        mView.unBindSecretGuardPhoneSuccess(o);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Only the message text reaches the view, and it may be
                                        // null.
                                        mView.unBindSecretGuardPhoneFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

}
