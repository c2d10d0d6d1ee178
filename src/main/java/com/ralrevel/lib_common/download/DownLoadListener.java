/*
 * Callbacks that report one download's life through its DownLoadFileInfo: start, progress,
 * success, stop and error.
 */
package com.ralrevel.lib_common.download;

import com.ralrevel.lib_common.db.DownLoadFileInfo;

public interface DownLoadListener {


    void onStart(DownLoadFileInfo fileInfo);

    void onProgress(DownLoadFileInfo fileInfo, boolean isFileExists);

    void onSuccess(DownLoadFileInfo fileInfo);

    void onStop(DownLoadFileInfo fileInfo, boolean isUserStop);

    void onError(DownLoadFileInfo fileInfo);
}
