/*
 * Callbacks for a ChatSearchBean search result and an add request, each with a message-carrying
 * failure method.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.ChatSearchBean;

import java.util.List;

public interface ChatSearchView extends BaseView {
    void getSearchSuccess(List<ChatSearchBean> beans);
    void getSearchFail(String message);
    void getGetAddSuccess(Object object);
    void getGetAddFail(String message);
}
