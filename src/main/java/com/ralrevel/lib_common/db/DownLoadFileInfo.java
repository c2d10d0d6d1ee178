/*
 * A greenDAO entity that DownLoadFileInfoDao maps column by column, reading and writing it only
 * through these getters and setters.
 */
package com.ralrevel.lib_common.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One download of one user: the file at filePath, taskID naming the game, downloadSize of
 * fileSize bytes received so far and whether it is running.
 */
@Entity
public class DownLoadFileInfo {

    /**
     * Null before insert; the DAO sets it to the row id the database assigns.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * String fields left null are not bound on write, so they are stored as NULL and read back as
     * null.
     */
    private String userID;
    private String taskID;
    private String url;
    private String fileName;
    private String filePath;
    private String apklog;
    private String apkPackage;
    /**
     * The three primitive fields map to NOT NULL columns, so an unset value is stored as 0 or
     * false, never as NULL.
     */
    private long downloadSize;
    private long fileSize;
    private boolean isDownloading;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getApklog() {
        return apklog;
    }

    public void setApklog(String apklog) {
        this.apklog = apklog;
    }

    public String getApkPackage() {
        return apkPackage;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * The DAO calls getIsDownloading and setIsDownloading by exactly these names, so renaming
     * either breaks DownLoadFileInfoDao.
     */
    public boolean getIsDownloading() {
        return isDownloading;
    }

    public void setIsDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }
}
