/*
 * Declares failure and success callbacks for binding and unbinding security questions and for
 * checking whether a security method is already bound.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface SecretGuardQuestionView extends BaseView {

    /**
     * 绑定密保问题
     */
    void bindSecretGuardQuestionFail(String errorMsg);

    void bindSecretGuardQuestionSuccess(Object data);

    /**
     * 解绑密保问题
     */
    void unBindSecretGuardQuestionFail(String errorMsg);

    void unBindSecretGuardQuestionSuccess(Object data);

    /**
     * 检测密保是否被绑定
     */
    void checkSecretGuardIsBindFail(String errorMsg);

    /**
     * All three success callbacks in this interface receive untyped Object data.
     */
    void checkSecretGuardIsBindSuccess(Object data);
}
