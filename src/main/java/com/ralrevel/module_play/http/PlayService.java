/*
 * Declares the Retrofit GET endpoints for the play module's banner, task lists, task details, task
 * rewards and role updates. Every method targets the same path, /api/index/, and the _handle and
 * _method query parameters pick the server operation, so the methods differ only in the values
 * their caller supplies and in the response type Retrofit parses into. Each call yields an RxJava
 * Observable of a Result wrapper. Calls tied to a user also send the token as a query parameter
 * rather than as a header.
 */
package com.ralrevel.module_play.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.bean.TaskDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlayService {

    //获取试玩Banner
    @GET("/api/index/")
    Observable<Result<List<PlayHomeBean>>> getPlayHomeBanner(@Query("_handle") String _handle,
                                                             @Query("_method")String _method,@Query("xy_nav_platform")int xy_nav_platform);

    //获取精选任务列表
    @GET("/api/index/")
    Observable<Result<List<SelectedTaskBean>>> getSelectedTaskList(@Query("_handle") String _handle,
                                                                   @Query("_method") String _method);
    //获取我的任务列表
    @GET("/api/index/")
    Observable<Result<MyTask>> getMyTaskList(@Query("_handle") String _handle,
                                             @Query("_method") String _method,
                                             @Query("token")String token);

    //获取任务详情
    @GET("/api/index/")
    Observable<Result<TaskDetailBean>> getSelectedTaskDetail(@Query("_handle") String _handle,
                                                             @Query("_method") String _method,
                                                             @Query("token")String token,
                                                             @Query("xy_task_id")String xy_task_id);
    //获取我的任务详情

    @GET("/api/index/")
    Observable<Result<TaskDetailBean>> getMyTaskDetail(@Query("_handle") String _handle,
                                                       @Query("_method") String _method,
                                                       @Query("token")String token,
                                                       @Query("xy_user_task_id")String xy_user_task_id);

    //获取任务奖励
    @GET("/api/index/")
    Observable<Result<Object>> getTaskReward(@Query("_handle") String _handle,
                                             @Query("_method") String _method,
                                             @Query("token")String token,
                                             @Query("xy_user_task_id")String xy_user_task_id,
                                             @Query("xy_task_content_id")String xy_task_content_id);
//    更新角色信息
    @GET("/api/index/")
    Observable<Result<TaskDetailBean>> updateGameRole(@Query("_handle") String _handle,
                                             @Query("_method") String _method,
                                             @Query("token")String token,
                                             @Query("xy_user_task_id")String xy_user_task_id);
}
