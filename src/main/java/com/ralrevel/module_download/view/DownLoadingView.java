/*
 * Callbacks the in-progress presenter uses to deliver queried records or an exception message.
 */
package com.ralrevel.module_download.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.db.DownLoadFileInfo;

import java.util.List;

public interface DownLoadingView  extends BaseView {


    void querySucess(List<DownLoadFileInfo> downApkList);

    void queryFail(String msg);
}
