/*
 * Declares one failure and success pair for loading the list of user avatars, which arrives as a
 * List of UserHeaderBean.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.UserHeaderBean;

import java.util.List;

public interface UserHeaderView extends BaseView {

    /**
     * 获取用户头像列表
     */
    void getHeaderListFail(String errorMsg);

    void getHeaderListSuccess(List<UserHeaderBean> data);

}
