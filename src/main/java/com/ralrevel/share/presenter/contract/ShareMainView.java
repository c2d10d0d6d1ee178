/*
 * Callbacks for ShareTaskPresenter covering the task list, the user share info and the red-package
 * switch list.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareUserInfoBean;

import java.util.List;

public interface ShareMainView extends BaseView {

    void getShareTaskListSuccess(List<ShareTaskBean> shareTaskBeans);

    /**
     * Receives only non-null messages, because the presenter drops failures without one.
     */
    void getShareTaskListFail(String error);

    void getShareUserInfoSuccess(ShareUserInfoBean shareUserInfoBean);

    void getShareUserInfoFail(String error);

    void redPackSwitchSuccess(List<ShareRedPackSwitchBean> list);

    void redPackSwitchFail(String error);
}
