/*
 * Keeps one shared download helper that starts, resumes and stops game downloads through the
 * manager owned by DownLoadService, keyed by game id. newInstance builds it once, then on every
 * call rebinds it to the calling activity and switches the manager to the current user id. Start
 * and resume register this object as the task's listener, so the manager's callbacks come back
 * here. Those callbacks show toasts, post event-bus events with the file info, and on success may
 * open the downloaded file if auto-install is enabled.
 */
package com.ralrevel.lib_common.download.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.DownLoadListener;
import com.ralrevel.lib_common.download.DownLoadManager;
import com.ralrevel.lib_common.download.DownLoadService;
import com.ralrevel.lib_common.download.TaskInfo;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.event.EventCode;

import java.io.File;

/**
 * @describe 多任务实现下载管理
 */

public class DownLoadUtils implements DownLoadListener {
    private Activity activity;
    private TaskInfo taskInfo;
    private DownLoadManager manager;
    public static DownLoadUtils newInstance;

    /**
     * Only the first call constructs the instance, and that activity is used to start the service.
     * Later calls overwrite the stored activity, so toasts and the auto-install preference read
     * use the most recent caller. changeUser runs on every call so the manager follows whichever
     * uid AppConfig holds at that moment.
     */
    public static DownLoadUtils newInstance(Activity activity) {
        if (newInstance == null) {
            synchronized (DownLoadUtils.class) {
                if (newInstance == null) {
                    newInstance = new DownLoadUtils(activity);
                }
            }
        }
        newInstance.activity = activity;
        newInstance.manager.changeUser(AppConfig.getUid());
        return newInstance;
    }

    private DownLoadUtils(Activity activity) {
        this.activity = activity;
        taskInfo = new TaskInfo();
        configLoadManager();
    }

    //实例化下载管理
    private void configLoadManager() {
        // Reuses the manager the service already holds; when there is none, the service is started
        // (as a foreground service on Android O and later) and the manager is queried again.
        manager = DownLoadService.getDownLoadManager();
        if (manager == null) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                activity.startForegroundService(new Intent(activity, DownLoadService.class));
            } else {
                activity.startService(new Intent(activity, DownLoadService.class));
            }
            manager = DownLoadService.getDownLoadManager();
        }
        manager.changeUser(AppConfig.getUid());
        // Breakpoint support lets a stopped task continue from its partial file when
        // resumeDownload calls startTask.
        manager.setSupportBreakpoint(true);
    }

    //开始下载
    public void startDownload(String downloadGameUrl, String gameId, String fileName, String apklog, String apkPackage) {
        // taskInfo is a single object shared by all calls, so it only reflects the most recent
        // game id and state.
        taskInfo.setTaskID(gameId);
        taskInfo.setFileName(fileName);
        taskInfo.setOnDownloading(true);
        taskInfo.setApklog(apklog);
        taskInfo.setApkPackage(apkPackage);
        manager.addTask(taskInfo.getTaskID(), downloadGameUrl, taskInfo.getFileName(), apklog, taskInfo.isOnDownloading(), apkPackage);
        // Without this registration the onStart, onProgress, onStop, onError and onSuccess
        // callbacks below would not be delivered for this task.
        manager.setSingleTaskListener(taskInfo.getTaskID(), this);
    }

    //断点续传
    public void resumeDownload(String gameId) {
        taskInfo.setTaskID(gameId);
        taskInfo.setOnDownloading(true);
        // No URL is passed here, so the manager must already know the task from an earlier addTask
        // with the same game id.
        manager.startTask(taskInfo.getTaskID());
        manager.setSingleTaskListener(taskInfo.getTaskID(), this);
    }

    //停止下载
    public void stopDownLoad(String gameId) {
        taskInfo.setTaskID(gameId);
        taskInfo.setOnDownloading(false);
        manager.stopTask(taskInfo.getTaskID());
    }

    //下载开始
    @Override
    public void onStart(DownLoadFileInfo downLoadFileInfo) {
        ToastUtils.showToast(activity, "开始下载");
        // The downloading flag is set on the record before DownloadFileUtil persists it.
        downLoadFileInfo.setIsDownloading(true);
        DownloadFileUtil.saveData(downLoadFileInfo);
    }

    //下载进度更新
    @Override
    public void onProgress(DownLoadFileInfo downLoadFileInfo, boolean isSupportBreakpoint) {
        // Listeners receive DOWN_LOAD_PROGRESSING with the file info. The isSupportBreakpoint
        // argument is not used.
        EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.DOWN_LOAD_PROGRESSING, downLoadFileInfo));
    }

    //下载停止
    @Override
    public void onStop(DownLoadFileInfo downLoadFileInfo, boolean isSupportBreakpoint) {
        ToastUtils.showToast(activity, "停止下载");
        EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.DOWN_LOAD_STOP, downLoadFileInfo));
    }

    //下载错误
    @Override
    public void onError(DownLoadFileInfo downLoadFileInfo) {
        ToastUtils.showToast(activity, "下载出错");
        EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.DOWN_LOAD_ERROR, downLoadFileInfo));
    }

    //下载成功
    @Override
    public void onSuccess(DownLoadFileInfo downLoadFileInfo) {
        EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.DOWN_LOADED_SUCCESS, downLoadFileInfo));
        //是否自动安装
        boolean isOpenAutoInstall = PreferenceUtil.getBoolean(activity,"isOpenAutoInstall");
        if (isOpenAutoInstall) {
            File file = new File(downLoadFileInfo.getFilePath());
            Utils.openFile(activity,file);
        }
    }
}
