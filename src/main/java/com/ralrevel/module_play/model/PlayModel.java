/*
 * Turns each PlayService call into a ready-to-subscribe stream by filling in the fixed _handle and
 * _method pair, reading the login token from AppConfig at call time, and composing an RxHelper
 * transformer. All methods except getTaskReward use handleResult, which, going by the return
 * types, turns an Observable of Result<T> into an Observable of T. getTaskReward uses
 * handSpecialResult and keeps the whole Result. The presenters subscribe to these streams.
 */
package com.ralrevel.module_play.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.bean.TaskDetailBean;
import com.ralrevel.module_play.http.PlayApi;

import io.reactivex.Observable;

import java.util.List;

public class PlayModel extends BaseModel {

    public Observable<List<PlayHomeBean>> getPlayHomeBanner(){
        // Sends the fixed platform value 1 as xy_nav_platform alongside the NavPage/GetNavs pair.
        return PlayApi.getPlayDefault().getPlayHomeBanner("NavPage",
                "GetNavs",1).compose(RxHelper.handleResult());
    }

    public Observable<List<SelectedTaskBean>> getSelectedTaskList(){
        return PlayApi.getPlayDefault().getSelectedTaskList("TaskPage","GetTasks").compose(RxHelper.handleResult());
    }

    public Observable<MyTask> getMyTaskList(){
        return PlayApi.getPlayDefault().getMyTaskList("UserTaskPage",
                "GetTasksOnUser", AppConfig.getToken()).compose(RxHelper.handleResult());
    }

    /**
     * Looks up a task by its catalogue id under TaskPage/GetTaskById, whereas getMyTaskDetail
     * sends the id as xy_user_task_id under UserTaskPage; both return TaskDetailBean.
     */
    public Observable<TaskDetailBean> getSelectedTaskDetail(String taskid){
        return PlayApi.getPlayDefault().getSelectedTaskDetail("TaskPage",
                "GetTaskById", AppConfig.getToken(),taskid).compose(RxHelper.handleResult());
    }
    public Observable<TaskDetailBean> getMyTaskDetail(String taskid){
        return PlayApi.getPlayDefault().getMyTaskDetail("UserTaskPage", "GetTaskInfoOnUser",
                AppConfig.getToken(), taskid).compose(RxHelper.handleResult());
    }

    public Observable<Result<Object>> getTaskReward(String xy_user_task_id, String xy_task_content_id){
        return PlayApi.getPlayDefault().getTaskReward("UserTaskPage",
                "GetReward", AppConfig.getToken(), xy_user_task_id, xy_task_content_id)
                .compose(RxHelper.handSpecialResult());
    }

    /**
     * The argument goes out as the xy_user_task_id query parameter.
     */
    public Observable<TaskDetailBean> updateGameRole(String xy_user_task_content_id){
        return PlayApi.getPlayDefault().updateGameRole("UserTaskPage",
                "UpdateRole", AppConfig.getToken(), xy_user_task_content_id).compose(RxHelper.handleResult());
    }
}
