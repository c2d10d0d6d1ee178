/*
 * Callbacks through which a task-list request hands a view either the loaded MyTask or a failure
 * message.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_play.bean.MyTask;

public interface MyTaskView extends BaseView {
    void getMyTaskListSuccess(MyTask bean);

    void getMyTaskListFail(String message);
}
