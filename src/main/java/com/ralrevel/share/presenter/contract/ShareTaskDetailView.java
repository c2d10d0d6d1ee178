/*
 * Callbacks for ShareTaskDetailPresenter's four independent requests: task details, share link,
 * prize and share SDK settings.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;

public interface ShareTaskDetailView extends BaseView {

    void getShareTaskDetailSuccess(ShareTaskDetailBean taskBean);

    void getShareTaskDetailFail(String error);

    void getShareTaskUrlSuccess(ShareTaskUrlBean urlBean);

    void getShareTaskUrlFail(String error);

    void getShareTaskPrizeSuccess(Object o);

    void getShareTaskPrizeFail(String error);

    void getShareSDKSuccess(ShareSDKBean bean);

    /**
     * The failure callback for getShareSDKSetting, not for the prize request.
     */
    void getShareSDKPrizeFail(String error);
}
