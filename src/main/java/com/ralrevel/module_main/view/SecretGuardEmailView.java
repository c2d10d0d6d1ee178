/*
 * Declares failure and success callbacks for email security setup: sending a code, binding or
 * unbinding the email, and checking whether a security method is already bound.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface SecretGuardEmailView extends BaseView {

    /**
     * 发送验证码
     */
    void sendMsgCodeFail(String errorMsg);

    void sendMsgCodeSuccess(Object data);

    /**
     * 绑定邮箱
     */
    void bindSecretGuardEmailFail(String errorMsg);

    void bindSecretGuardEmailSuccess(Object data);

    /**
     * 解绑邮箱
     */
    void unBindSecretGuardEmailFail(String errorMsg);

    void unBindSecretGuardEmailSuccess(Object data);

    /**
     * 检测密保是否被绑定
     */
    void checkSecretGuardIsBindFail(String errorMsg);

    /**
     * Every success payload in this interface is typed only as Object.
     */
    void checkSecretGuardIsBindSuccess(Object data);
}
