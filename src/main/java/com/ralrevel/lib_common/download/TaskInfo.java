package com.ralrevel.lib_common.download;

/**
 * What DownLoadUtils hands the manager for one task.
 */
public class TaskInfo {

    private String taskID;
    private String fileName;
    private boolean onDownloading;
    private String apklog;
    private String apkPackage;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isOnDownloading() {
        return onDownloading;
    }

    public void setOnDownloading(boolean onDownloading) {
        this.onDownloading = onDownloading;
    }

    public void setApklog(String apklog) {
        this.apklog = apklog;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }
}
