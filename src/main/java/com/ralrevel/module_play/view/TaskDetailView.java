/*
 * Callbacks for three requests: loading the task detail, updating the game role and claiming the
 * reward. Each has a success payload or a failure message, and the reward success receives the
 * whole Result instead of an unwrapped bean.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_play.bean.TaskDetailBean;

public interface TaskDetailView extends BaseView {
    void getTaskDetailSuccess(TaskDetailBean bean);

    void getTaskDetailFail(String message);

    void updateGameRoleSuccess(TaskDetailBean bean);

    void updateGameRoleFail(String message);

    void getTaskRewardSuccess(Result<Object> result);

    void getTaskRewardFail(String message);

}
