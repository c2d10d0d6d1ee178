/*
 * Callbacks through which a view receives a loaded list of MydianquanBean records or a failure
 * message.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.MydianquanBean;

import java.util.List;

public interface MydianquanView extends BaseView {
    void getSuccess(List<MydianquanBean> beans);//获取我的点券
    void getFail(String message);
}
