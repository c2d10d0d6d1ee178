/*
 * Drives the task-detail screen with four independent requests to ShareModel: the task's details,
 * its share link for a given type, its prize, and the share SDK settings. Each request subscribes,
 * registers with mRxManager and calls a success or failure method on ShareTaskDetailView. None
 * reads another's result, so the caller chooses the order.
 */
package com.ralrevel.share.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.contract.ShareTaskDetailView;

import io.reactivex.functions.Consumer;

public class ShareTaskDetailPresenter extends BasePresenter<ShareTaskDetailView, ShareModel> {

    /**
     * taskId goes to the model unchanged; getTaskShareUrl and getTaskPrice take the same kind of
     * id, and none of them checks it.
     */
    public void getTaskDetail(int taskId) {
        mRxManager.add(mModel.getTaskDetail(taskId)
                .subscribe(new Consumer<ShareTaskDetailBean>() {
                    @Override
                    public void accept(ShareTaskDetailBean shareTaskBeans) throws Exception {
                        mView.getShareTaskDetailSuccess(shareTaskBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getShareTaskDetailFail(e.getMessage());
                    }
                })
        );
    }

    /**
     * type is passed through as a string and is not interpreted or checked here.
     */
    public void getTaskShareUrl(int taskId, String type) {
        mRxManager.add(mModel.getTaskShareUrl(taskId, type)
                .subscribe(new Consumer<ShareTaskUrlBean>() {
                    @Override
                    public void accept(ShareTaskUrlBean urlBean) throws Exception {
                        mView.getShareTaskUrlSuccess(urlBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getShareTaskUrlFail(e.getMessage());
                    }
                })
        );
    }

    /**
     * Calls the model's getTaskPrize and reports through the prize callbacks. The success value is
     * an untyped Object left for the view to read.
     */
    public void getTaskPrice(int taskId) {
        mRxManager.add(mModel.getTaskPrize(taskId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        mView.getShareTaskPrizeSuccess(object);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getShareTaskPrizeFail(e.getMessage());
                    }
                })
        );
    }

    public void getShareSDKSetting() {
        mRxManager.add(mModel.getShareSDKSetting()
                .subscribe(new Consumer<ShareSDKBean>() {
                    @Override
                    public void accept(ShareSDKBean shareSDKBean) throws Exception {
                        mView.getShareSDKSuccess(shareSDKBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure of the SDK settings request is reported through
                        // getShareSDKPrizeFail, the only failure callback ShareTaskDetailView
                        // offers for this request.
                        mView.getShareSDKPrizeFail(e.getMessage());
                    }
                })
        );
    }
}
