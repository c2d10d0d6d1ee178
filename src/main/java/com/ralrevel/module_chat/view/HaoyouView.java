/*
 * Callbacks HaoyouFragment implements: the HaoyouBean list load and the isJiejiao request, each
 * with a message on failure.
 */
package com.ralrevel.module_chat.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_chat.bean.HaoyouBean;

import java.util.List;

public interface HaoyouView extends BaseView {
    void getHaoyouSuccess(List<HaoyouBean> beans);
    void getHaoyouFail(String message);
    void isJiejiaoSuccess(Object object);
    void isJiejiaoFail(String message);
}
