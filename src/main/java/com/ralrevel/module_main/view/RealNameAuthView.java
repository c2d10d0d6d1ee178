/*
 * Declares failure and success callbacks for submitting real-name info and for reading it back.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.RealNameAuthBean;

public interface RealNameAuthView extends BaseView {

    /**
     * 提交用户实名信息
     */
    void saveAuthInfoFail(String errorMsg);

    void saveAuthInfoSuccess(Object data);

    /**
     * 获取用户实名认证信息
     */
    void getAuthInfoFail(String errorMsg);

    /**
     * Reading returns a RealNameAuthBean, while submitting returns only an Object.
     */
    void getAuthInfoSuccess(RealNameAuthBean data);

}
