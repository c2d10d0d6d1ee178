/*
 * Callbacks through which a view receives a loaded list of OrderBean records or a failure message.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.OrderBean;

import java.util.List;

public interface OrderView extends BaseView {
    void getSuccess(List<OrderBean> goodsFabuBean);
    void getFail(String message);

}
