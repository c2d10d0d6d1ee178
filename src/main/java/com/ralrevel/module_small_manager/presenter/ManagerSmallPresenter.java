/*
 * Sends add, update and delete requests for the sub-accounts of one game through the model, and
 * reports back to the view. All three methods share one success callback and one failure callback.
 * Each success passes on the whole list returned by the model, not just the changed item, so the
 * view rebuilds its list the same way after any change. Every subscription is registered with
 * mRxManager.
 */
package com.ralrevel.module_small_manager.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.view.ManagerSmallView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ManagerSmallPresenter extends BasePresenter<ManagerSmallView, ManagerModel> {
    public void addSmallNumber(String gameId, String smallName) {
        mRxManager.add(mModel.addSmallNumber(gameId, smallName).subscribe(new Consumer<List<ManagerSmallBean>>() {
            @Override
            public void accept(List<ManagerSmallBean> managerSmallBeans) throws Exception {
                mView.smallNumberSuccess(managerSmallBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.smallNumberFail(throwable.getMessage());
            }
        }));
    }

    /**
     * smallId names the entry to rename. Both ids arrive as strings, so callers must convert
     * numeric ids first.
     */
    public void updateSmallNumber(String gameId, String smallId, String smallName) {
        mRxManager.add(mModel.updateSmallNumber(gameId, smallId, smallName).subscribe(new Consumer<List<ManagerSmallBean>>() {
            @Override
            public void accept(List<ManagerSmallBean> managerSmallBeans) throws Exception {
                mView.smallNumberSuccess(managerSmallBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.smallNumberFail(throwable.getMessage());
            }
        }));
    }

    /**
     * Uses the same callbacks as add and update, so a delete also ends with the view redrawing
     * from the returned list.
     */
    public void deleteSmallNumber(String gameId, String smallId) {
        mRxManager.add(mModel.deleteSmallNumber(gameId, smallId).subscribe(new Consumer<List<ManagerSmallBean>>() {
            @Override
            public void accept(List<ManagerSmallBean> managerSmallBeans) throws Exception {
                mView.smallNumberSuccess(managerSmallBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.smallNumberFail(throwable.getMessage());
            }
        }));
    }
}
