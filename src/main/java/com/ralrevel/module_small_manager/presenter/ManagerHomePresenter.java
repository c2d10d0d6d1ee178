/*
 * Loads the list of games and their sub-accounts for the home screen. The model's request is
 * subscribed once and the subscription is registered with mRxManager. The result list, or the
 * error's message, is then handed back to the attached view.
 */
package com.ralrevel.module_small_manager.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.view.ManagerHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ManagerHomePresenter extends BasePresenter<ManagerHomeView, ManagerModel> {
    public void getGameSmallList() {
        mRxManager.add(mModel.getGameSmallList().subscribe(new Consumer<List<ManagerListBean>>() {
            @Override
            public void accept(List<ManagerListBean> managerListBeans) throws Exception {
                mView.getGameSmallListSuccess(managerListBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                // Only the throwable's message reaches the view, so the view gets text to show,
                // not the exception itself.
                mView.getGameSmallListFail(throwable.getMessage());
            }
        }));
    }
}
