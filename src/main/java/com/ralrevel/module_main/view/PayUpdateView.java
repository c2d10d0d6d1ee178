/*
 * Declares failure and success callbacks for changing the pay password, with success data typed
 * only as Object.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface PayUpdateView extends BaseView {

    /**
     * 修改支付密码
     */
    void updatePayPasswordFail(String errorMsg);

    void updatePayPasswordSuccess(Object data);

}
