/*
 * Declares success and failure callbacks for reading the member registration switch, sending an
 * SMS code and registering an account.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.RegisterSwitchBean;

public interface RegisterView extends BaseView {

    /**
     * 查看会员注册开关
     */
    void getRegisterSwitchSuccess(RegisterSwitchBean data);

    void getRegisterSwitchFail(String errorMsg);

    /**
     * 发送短信
     */
    void sendMsgCodeSuccess(Object data);

    void sendMsgCodeFail(String errorMsg);

    /**
     * 注册账号
     */
    void doRegisterSuccess(String token);

    void doRegisterFail(String errorMsg);
}
