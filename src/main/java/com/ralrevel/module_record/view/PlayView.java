/*
 * Callbacks through which a view receives the user's PlayBean reservation list or a failure
 * message.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.PlayBean;

import java.util.List;

public interface PlayView extends BaseView {
    void getPlaySuccess(List<PlayBean> goodsFabuBean);//获取我的预约成功返回
    void getPlayFail(String message);
}
