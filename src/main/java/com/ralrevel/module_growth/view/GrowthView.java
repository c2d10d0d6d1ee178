/*
 * Callbacks that GrowthPresenter invokes with each call's outcome: the parsed GrowthBean or the
 * reward payload on success, and an error message on failure.
 */
package com.ralrevel.module_growth.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_growth.bean.GrowthBean;

public interface GrowthView extends BaseView {
    void getGrowthSuccess(GrowthBean growthBean);

    void getGrowthFail(String errMsg);

    void getGiveFail(String errMsg);

    void getGiveSuccess(Object growthBean);
}
