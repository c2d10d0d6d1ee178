/*
 * Callbacks for ShareRedCashPresenter's cash submission and cash record paging.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareCashBean;

import java.util.List;

public interface ShareRedCashView extends BaseView {

    /**
     * The submission result arrives untyped, exactly as the model emits it.
     */
    void cashSubmitSuccess(Object o);

    void cashSubmitFail(String error);

    void getCashListSuccess(List<ShareCashBean> list);

    void getCashListFail(String error);

}
