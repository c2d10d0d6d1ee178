/*
 * Callbacks through which a view receives the user's published FabuBean items or a failure
 * message.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.FabuBean;

import java.util.List;

public interface FabuView extends BaseView {
    void getFabuSuccess(List<FabuBean> goodsFabuBean);//获取我发布的成功返回
    void getFabuFail(String message);
}
