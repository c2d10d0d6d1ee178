/*
 * Declares failure and success callbacks for phone security setup: sending an SMS code, binding or
 * unbinding the phone, and checking whether a security method is already bound.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface SecretGuardPhoneView extends BaseView {

    /**
     * 发送短信验证码
     */
    void sendMsgCodeFail(String errorMsg);

    void sendMsgCodeSuccess(Object data);

    /**
     * 绑定手机
     */
    void bindSecretGuardPhoneFail(String errorMsg);

    void bindSecretGuardPhoneSuccess(Object data);

    /**
     * 解绑手机
     */
    void unBindSecretGuardPhoneFail(String errorMsg);

    void unBindSecretGuardPhoneSuccess(Object data);

    /**
     * 检测密保是否被绑定
     */
    void checkSecretGuardIsBindFail(String errorMsg);

    /**
     * As in SecretGuardEmailView, each success payload here is typed only as Object.
     */
    void checkSecretGuardIsBindSuccess(Object data);
}
