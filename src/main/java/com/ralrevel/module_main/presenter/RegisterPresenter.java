/*
 * Drives a registration flow through MainModel: fetching the register switch, sending a
 * verification code, then submitting the registration. doRegister takes the codes as arguments,
 * which points to the order getRegisterSwitch, sendMsgCode, doRegister. Nothing here enforces that
 * order. Each method is an independent subscription that reports to its own RegisterView
 * callbacks.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.RegisterSwitchBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.RegisterView;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends BasePresenter<RegisterView, MainModel> {
    //获取注册类型
    public void getRegisterSwitch() {
        // The RegisterSwitchBean is handed to the view as is, and no choice of account type is
        // made here.
        mRxManager.add(mModel.getRegisterSwitch()
                .subscribe(
                        new Consumer<RegisterSwitchBean>() {
                            @Override
                            public void accept(RegisterSwitchBean registerSwitchBean) throws Exception {
                                mView.getRegisterSwitchSuccess(registerSwitchBean);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable throwable) {
                                mView.getRegisterSwitchFail(throwable.getMessage());
                            }
                        }
                )
        );
    }

    // 获取验证码
    public void sendMsgCode(String accountType, String account) {
        // Takes accountType first and account second, while doRegister takes account first. Mixing
        // them up still compiles because both are String.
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
                                // getMessage may return null, so sendMsgCodeFail must handle that
                                // case.
                                mView.sendMsgCodeFail(throwable.getMessage());
                            }
                        }
                )
        );
    }

    // 执行注册
    public void doRegister(String account, String password, String accountType, String userName, String nationalCode, String phoneCode, String emailCode) {
        // Seven String arguments are passed by position in parameter order, so the compiler cannot
        // catch a swap. phoneCode and emailCode are both forwarded, and this method does not pick
        // one based on accountType.
        mRxManager.add(mModel.doRegister(account, password, accountType, userName, nationalCode, phoneCode, emailCode)
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String t) throws Exception {
                                // On success the view gets a String from the model, unlike
                                // sendMsgCode, which delivers an untyped Object.
                                mView.doRegisterSuccess(t);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable throwable) {
                                mView.doRegisterFail(throwable.getMessage());
                            }
                        }
                )
        );
    }
}
