/*
 * Fetches one page of red-package records from ShareModel, hands it to ShareRedPackageView, and
 * registers the subscription with mRxManager.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareRedBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareRedPackageView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareRedPackagePresenter extends BasePresenter<ShareRedPackageView, ShareModel> {

    /**
     * Each call starts a new subscription. Nothing here cancels an earlier one, even for the same
     * pageIndex.
     */
    public void getRedList(int pageIndex) {
        mRxManager.add(mModel.getRedList(pageIndex)
                .subscribe(new Consumer<List<ShareRedBean>>() {
                    @Override
                    public void accept(List<ShareRedBean> list) throws Exception {
                        mView.getRedListSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // The message may be null and is forwarded as is.
                        mView.getRedListFail(e.getMessage());
                    }
                })
        );
    }
}
