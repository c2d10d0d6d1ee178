/*
 * Declares success and failure callbacks for fetching a token, logging in, registering, checking
 * an account, loading user info and reading the third-party login config.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;

public interface LoginView extends BaseView {

    /**
     * 获取token
     */
    void doTokenSuccess(TokenBean tokenBean);

    void doTokenFail(String errorMsg);

    /**
     * 账号登录
     */
    void doLoginSuccess(String token);

    void doLoginFail(String errorMsg);

    /**
     * 注册账号
     */
    void doRegisterSuccess(String token);

    void doRegisterFail(String errorMsg);

    /**
     * 检查账号
     */
    void checkAccountSuccess(CheckAccountBean data);

    /**
     * This is the only failure callback in this interface that takes a second argument: the
     * account string that was checked.
     */
    void checkAccountFail(String errorMsg, String account);

    /**
     * 获取用户信息
     */
    void getUserInfoSuccess(UserBean data);

    void getUserInfoFail(String errorMsg);

    /**
     * 查看三方配置
     */
    void getThirdLoginInfoSuccess(ThirdLoginBean data);

    void getThirdLoginInfoFail(String errorMsg);

}
