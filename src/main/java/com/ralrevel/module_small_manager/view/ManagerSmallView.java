/*
 * Declares the callbacks that deliver a loaded list of ManagerSmallBean entries, or a failure
 * message, back to the screen.
 */
package com.ralrevel.module_small_manager.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;

import java.util.List;

public interface ManagerSmallView extends BaseView {
    void smallNumberSuccess(List<ManagerSmallBean> managerSmallBeans);

    void smallNumberFail(String msg);
}
