/*
 * Declares success and failure callbacks for three configuration loads: the box config, the
 * function category configs and the full service config.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.FuncConfigBean;

import java.util.List;

public interface LoadView extends BaseView {

    /**
     * 获取模块配置
     */
    void getBoxConfigSuccess(BoxConfigBean data);

    void getBoxConfigFail(String errorMsg);

    /**
     * 获取模块分类配置
     */
    void getFuncConfigSuccess(List<FuncConfigBean> data);

    void getFuncConfigFail(String errorMsg);

    /**
     * 获取全部业务配置
     */
    void getAllServiceSuccess(AllServiceBean data);

    void getAllServiceFail(String errorMsg);

}
