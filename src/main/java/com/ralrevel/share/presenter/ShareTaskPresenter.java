/*
 * Serves the main share screen: a paged task list, the user's share info and the red-package
 * switch list. Each is fetched from ShareModel and delivered to ShareMainView. Every request is
 * registered with mRxManager, and the three are independent, so they may be issued in any order or
 * together.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareUserInfoBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareMainView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareTaskPresenter extends BasePresenter<ShareMainView, ShareModel> {

    /**
     * Unlike the other paged requests, both a page index and a page size go to the model,
     * unchecked.
     */
    public void getTaskList(int pageIndex, int pageCount) {
        mRxManager.add(mModel.getShareTaskList(pageIndex, pageCount)
                .subscribe(new Consumer<List<ShareTaskBean>>() {
                    @Override
                    public void accept(List<ShareTaskBean> list) throws Exception {
                        mView.getShareTaskListSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // The failure reaches the view only when both the Throwable and its
                        // message are non-null. Otherwise the error is dropped and neither list
                        // callback fires, so a view waiting on this request hears nothing back.
                        if (e != null && e.getMessage() != null) {
                            mView.getShareTaskListFail(e.getMessage());
                        }
                    }
                })
        );
    }

    public void getUserShareInfo() {
        mRxManager.add(mModel.getUserShareInfo()
                .subscribe(new Consumer<ShareUserInfoBean>() {
                    @Override
                    public void accept(ShareUserInfoBean shareUserInfoBean) throws Exception {
                        mView.getShareUserInfoSuccess(shareUserInfoBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Here the message is forwarded as is, so this callback can receive null.
                        mView.getShareUserInfoFail(e.getMessage());
                    }
                })
        );
    }

    public void redPackSwitch() {
        mRxManager.add(mModel.redPackSwitch()
                .subscribe(new Consumer<List<ShareRedPackSwitchBean>>() {
                    @Override
                    public void accept(List<ShareRedPackSwitchBean> list) throws Exception {
                        mView.redPackSwitchSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.redPackSwitchFail(e.getMessage());
                    }
                })
        );
    }
}
