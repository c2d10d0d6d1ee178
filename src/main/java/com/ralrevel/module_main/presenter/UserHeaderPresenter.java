/*
 * Loads the list of available user headers from MainModel. It passes the list, or the error's
 * message, to UserHeaderView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.UserHeaderBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.UserHeaderView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UserHeaderPresenter extends BasePresenter<UserHeaderView, MainModel> {

    public void getHeaderList() {
        // The method takes no arguments, so every call requests the same list. A repeated call
        // adds another subscription to mRxManager.
        mRxManager.add(mModel.getHeaderList().subscribe(new Consumer<List<UserHeaderBean>>() {
            @Override
            public void accept(List<UserHeaderBean> userHeaderBeans) throws Exception {
                mView.getHeaderListSuccess(userHeaderBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getHeaderListFail(throwable.getMessage());
            }
        }));
    }
}
