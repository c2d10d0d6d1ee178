/*
 * Declares callbacks for loading user info as a UserBean and for fetching a new token.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.UserBean;

public interface MineView extends BaseView {

    /**
     * 获取用户信息
     */
    void getUserInfoSuccess(UserBean data);

    void getUserInfoFail(String errorMsg);

    /**
     * 获取新token
     */
    void doTokenSuccess(Object data);

    void doTokenFail(String errorMsg);
}
