/*
 * Declares paired failure and success callbacks for sending an SMS code and for checking a phone
 * code, an email code or a security answer.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

/**
 * @Desc 安保验证
 */
public interface CheckSecretGuardView extends BaseView {

    /**
     * 发送短信验证码
     */
    void sendMsgCodeFail(String errorMsg);

    /**
     * Each success payload in this interface is typed only as Object, so an implementer must check
     * its shape before using it.
     */
    void sendMsgCodeSuccess(Object data);

    /**
     * 检测手机验证码是否正确
     */
    void checkPhoneCodeFail(String errorMsg);

    void checkPhoneCodeSuccess(Object data);

    /**
     * 检测邮箱验证码是否正确
     */
    void checkEmailCodeFail(String errorMsg);

    void checkEmailCodeSuccess(Object data);

    /**
     * 检测密保答案是否正确
     */
    void checkQuestionAnswerFail(String errorMsg);

    void checkQuestionAnswerSuccess(Object data);
}
