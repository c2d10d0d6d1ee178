/*
 * Callbacks through which a view receives a loaded list of DianquanBean records or a failure
 * message.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.DianquanBean;

import java.util.List;

public interface DianquanView extends BaseView {
    void getSuccess(List<DianquanBean> beans);//我的点券列表获取成功
    void getFail(String message);
}
