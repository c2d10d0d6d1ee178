/*
 * XiaoxiFragment's callbacks: the XiaoxiBean list on success, a message string on failure.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.XiaoxiBean;

import java.util.List;

public interface XiaoxiView extends BaseView {
    void getXiaoxiSuccess(List<XiaoxiBean> beans);
    void getXiaoxiFail(String message);
}
