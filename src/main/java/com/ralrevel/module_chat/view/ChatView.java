/*
 * Five requests (QunXiaoxi list, read message, QunInfo, join and address) each report back through
 * a success method carrying the result and a failure method carrying a message.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;

import java.util.List;

public interface ChatView extends BaseView {
    void getQunXiaoxiSuccess(List<QunXiaoxiBean> beans);

    void getQunXiaoxiFail(String message);

    void getReadMessageSuccess(Object object);

    void getReadMessageFail(String message);

    void getQunInfoSuccess(QunInfoBean qunInfoBean);

    void getQunInfoFail(String message);

    void getJoinSuccess(Object object);

    void getJoinFail(String message);

    void getAddressSuccess(String address);

    void getAddressFail(String message);
}
