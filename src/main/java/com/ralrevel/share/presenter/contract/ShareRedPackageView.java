/*
 * Receives a page of red-package records, or a failure message that may be null, from
 * ShareRedPackagePresenter.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareRedBean;

import java.util.List;

public interface ShareRedPackageView extends BaseView {

    void getRedListSuccess(List<ShareRedBean> list);

    void getRedListFail(String error);

}
