/*
 * QunguangchangFragment's list-load callbacks: QunguangchangBean rows on success, a message on
 * failure.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.QunguangchangBean;

import java.util.List;

public interface QunguangchangView extends BaseView {
    void getQunSuccess(List<QunguangchangBean> beans);
    void getQunFail(String message);
}
