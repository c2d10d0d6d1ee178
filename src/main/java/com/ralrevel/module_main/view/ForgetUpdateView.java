/*
 * Declares failure and success callbacks for a password change, with success data typed only as
 * Object.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface ForgetUpdateView extends BaseView {

    /**
     * 修改密码
     */
    void updatePasswordFail(String errorMsg);

    void updatePasswordSuccess(Object data);

}
