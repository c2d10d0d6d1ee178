/*
 * Callbacks ShareCommonPresenter uses to report its three paged list requests. Each outcome goes
 * to that list's Success or Fail method, and the Fail methods get a message that may be null.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;

import java.util.List;

public interface ShareCommonView extends BaseView {

    void getInviteListSuccess(List<ShareFriendBean> list);

    void getInviteListFail(String error);

    void getChargeListSuccess(List<ShareChargeBean> list);

    void getChargeListFail(String error);

    void getPrizeListSuccess(List<SharePrizeBean> list);

    void getPrizeListFail(String error);
}
