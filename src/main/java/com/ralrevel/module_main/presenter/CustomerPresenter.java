/*
 * Loads customer info through MainModel on each call and passes the CustomerInfoBean, or only the
 * failure message, to CustomerView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.CustomerInfoBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.CustomerView;

import io.reactivex.functions.Consumer;

public class CustomerPresenter extends BasePresenter<CustomerView, MainModel> {

    public void getCustomerInfo(){
        // The Disposable from subscribe goes to mRxManager, and the view receives the bean as
        // delivered, with no null check or change here.
        mRxManager.add(mModel.getCustomerInfo()
                .subscribe(new Consumer<CustomerInfoBean>() {
                    @Override
                    public void accept(CustomerInfoBean customerInfoBean) throws Exception {
                        mView.getCustomerInfoSuccess(customerInfoBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getCustomerInfoFail(throwable.getMessage());
                    }
                })
        );
    }

}
