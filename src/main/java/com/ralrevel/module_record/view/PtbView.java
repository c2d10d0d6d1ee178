/*
 * Callbacks through which a view receives a loaded list of PtbBean records or a failure message.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.PtbBean;

import java.util.List;

public interface PtbView extends BaseView {
    void getSuccess(List<PtbBean> beans);//我的平台币
    void getFail(String message);
}
