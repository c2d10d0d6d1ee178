/*
 * Drives the task detail screen: it loads a task's details by catalogue id or by user-task id,
 * claims a task reward and updates the game role. Each of these goes through PlayModel and has its
 * own success and failure callback on TaskDetailView. Every subscription is registered with
 * mRxManager, and every error is reduced to its message before reaching the view.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.TaskDetailBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.TaskDetailView;

import io.reactivex.functions.Consumer;

public class TaskDetailPresenter extends BasePresenter<TaskDetailView, PlayModel> {

    /**
     * Shares getTaskDetailSuccess and getTaskDetailFail with getMyTaskDetail, so the view cannot
     * tell which lookup produced a callback and has to remember which one it started.
     */
    public void getSelectedTaskDetail(String taskid){
        mRxManager.add(mModel.getSelectedTaskDetail(taskid).subscribe(new Consumer<TaskDetailBean>() {
            @Override
            public void accept(TaskDetailBean myTaskBeans) throws Exception {
                mView.getTaskDetailSuccess(myTaskBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getTaskDetailFail(throwable.getMessage());
            }
        }));
    }

    public void getMyTaskDetail(String taskid){
        mRxManager.add(mModel.getMyTaskDetail(taskid).subscribe(new Consumer<TaskDetailBean>() {
            @Override
            public void accept(TaskDetailBean myTaskBeans) throws Exception {
                mView.getTaskDetailSuccess(myTaskBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getTaskDetailFail(throwable.getMessage());
            }
        }));
    }

    public void getTaskReward(String xy_user_task_id, String xy_task_content_id){
        // The view receives the whole Result here, not an unwrapped payload, because
        // PlayModel.getTaskReward composes handSpecialResult instead of handleResult.
        mRxManager.add(mModel.getTaskReward(xy_user_task_id,xy_task_content_id).subscribe(new Consumer<Result<Object>>() {
            @Override
            public void accept(Result<Object> objectResult) throws Exception {
                mView.getTaskRewardSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getTaskRewardFail(throwable.getMessage());
            }
        }));
    }

    /**
     * The id is passed through unchanged and is sent as xy_user_task_id; the refreshed
     * TaskDetailBean comes back in updateGameRoleSuccess.
     */
    public void updateGameRole(String xy_user_task_id){
        mRxManager.add(mModel.updateGameRole(xy_user_task_id).subscribe(new Consumer<TaskDetailBean>() {
            @Override
            public void accept(TaskDetailBean taskDetailBean) throws Exception {
                mView.updateGameRoleSuccess(taskDetailBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.updateGameRoleFail(throwable.getMessage());
            }
        }));
    }
}
