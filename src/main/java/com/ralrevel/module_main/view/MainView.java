/*
 * Declares the success and failure callbacks for loading box info, which arrives as a BoxBean on
 * success.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.BoxBean;

public interface MainView extends BaseView {

    /**
     * 获取盒子信息
     */
    void getBoxInfoSuccess(BoxBean data);

    void getBoxInfoFail(String errorMsg);

}
