/*
 * Loads the box info through MainModel and passes the BoxBean, or only the failure message, to
 * MainView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.BoxBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.MainView;

import io.reactivex.functions.Consumer;

public class MainPresenter extends BasePresenter<MainView, MainModel> {

    /**
     * The subscription is registered with mRxManager, and repeated calls start separate requests
     * that each report on their own.
     */
    public void getBoxInfo() {
        mRxManager.add(mModel.getBoxInfo().subscribe(new Consumer<BoxBean>() {
            @Override
            public void accept(BoxBean boxBean) throws Exception {
                mView.getBoxInfoSuccess(boxBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getBoxInfoFail(throwable.getMessage());
            }
        }));
    }
}
