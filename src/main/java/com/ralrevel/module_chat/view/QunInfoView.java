/*
 * Success and failure callbacks for loading a QunInfoBean and for exitQunliao; failures carry a
 * message.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.QunInfoBean;

public interface QunInfoView extends BaseView {
    void getQunInfoSuccess(QunInfoBean qunInfoBean);
    void getQunInfoFail(String message);
    void exitQunliaoSuccess(Object object);
    void exitQunliaoFail(String message);
}
