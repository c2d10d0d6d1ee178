/*
 * Declares failure and success callbacks for looking up bound security methods, the same pair as
 * in ForgetSelectedTypeView but kept as a separate type.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface PaySelectedTypeView extends BaseView {

    /**
     * 查看已绑定的安保方式
     */
    void checkSecretGuardBindFail(String errorMsg);

    void checkSecretGuardBindSuccess(Object data);

}
