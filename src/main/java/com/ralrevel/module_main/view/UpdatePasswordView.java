/*
 * Declares failure and success callbacks for changing the password, the same pair as in
 * ForgetUpdateView but kept as a separate type.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface UpdatePasswordView extends BaseView {

    /**
     * 修改密码
     */
    void updatePasswordFail(String errorMsg);

    void updatePasswordSuccess(Object data);

}
