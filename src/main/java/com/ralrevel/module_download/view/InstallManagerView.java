/*
 * Callbacks for the install-manager presenter: a Boolean delete outcome or its failure message,
 * and the finished-package list or its failure message.
 */
package com.ralrevel.module_download.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.db.DownLoadFileInfo;

import java.util.List;

public interface InstallManagerView extends BaseView {
    void unInstallApkSuccess(Boolean aBoolean);

    void unInstallApkFailed(String message);

    void getSuccessApkList(List<DownLoadFileInfo> fileList);

    void getFailedApkList(String message);
}
