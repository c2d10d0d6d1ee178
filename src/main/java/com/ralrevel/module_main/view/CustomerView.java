/*
 * Declares the failure and success callbacks for loading customer info, with the success side
 * receiving a CustomerInfoBean.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.CustomerInfoBean;

public interface CustomerView extends BaseView {

    void getCustomerInfoFail(String errorMsg);

    void getCustomerInfoSuccess(CustomerInfoBean data);
}
