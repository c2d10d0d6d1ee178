/*
 * Declares failure and success callbacks for fetching a new token, whose data arrives as an
 * untyped Object.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface WebActView extends BaseView {

    /**
     * 获取新token
     */
    void doTokenSuccess(Object data);

    void doTokenFail(String errorMsg);
}
