/*
 * Declares one failure and success pair for loading a game's server opening list, which arrives as
 * a List of ServiceReleaseBean.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.ServiceReleaseBean;

import java.util.List;

public interface ServiceReleaseView extends BaseView {

    /**
     * 获取游戏开服列表
     */
    void getGameServiceListFail(String errorMsg);

    void getGameServiceListSuccess(List<ServiceReleaseBean> data);

}
