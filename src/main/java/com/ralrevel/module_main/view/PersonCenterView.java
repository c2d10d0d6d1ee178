/*
 * Declares failure and success callbacks for updating the user's profile info, and success data is
 * typed only as Object.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface PersonCenterView extends BaseView {

    /**
     * 修改个人信息
     */
    void updateUserInfoFail(String errorMsg);

    void updateUserInfoSuccess(Object data);

}
