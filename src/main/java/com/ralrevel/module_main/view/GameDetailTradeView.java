/*
 * Declares the failure and success callbacks for loading the small-account trade list, which
 * arrives as one GameDetailTradeBean.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameDetailTradeBean;

/**
 * @Desc 游戏详情-交易
 */
public interface GameDetailTradeView extends BaseView {

    /**
     * 获取小号交易列表
     */
    void getSmallTradeListFail(String errorMsg);

    void getSmallTradeListSuccess(GameDetailTradeBean data);
}
