/*
 * Callbacks the downloaded-list presenter uses to deliver the pruned list or an error message.
 */
package com.ralrevel.module_download.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.db.DownLoadFileInfo;

import java.util.List;

public interface DownLoadView extends BaseView {

    void querySucess(List<DownLoadFileInfo> apkListInfo);
    void queryFail(String msg);
}
