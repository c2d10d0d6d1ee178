/*
 * Callbacks through which a selected-task request hands a view either its list of SelectedTaskBean
 * items or a failure message.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_play.bean.SelectedTaskBean;

import java.util.List;

public interface SelectedTaskView extends BaseView {
    void getSelectedTaskListSuccess(List<SelectedTaskBean> beans);

    void getSelectedTaskListFail(String message);
}
