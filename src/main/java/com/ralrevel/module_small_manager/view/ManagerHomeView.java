/*
 * Declares the callbacks that deliver a loaded list of ManagerListBean entries, or a failure
 * message, back to the screen.
 */
package com.ralrevel.module_small_manager.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_small_manager.bean.ManagerListBean;

import java.util.List;

public interface ManagerHomeView extends BaseView {
    void getGameSmallListSuccess(List<ManagerListBean> grabGameListBeans);

    void getGameSmallListFail(String msg);
}
