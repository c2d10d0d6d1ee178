/*
 * Fetches the OrderBean list through RecordModel.getOrder. It reports the result to
 * OrderView.getSuccess, or the error's message to getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.OrderView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView, RecordModel> {
    public void getOrder(){
        // The Disposable returned by subscribe goes to mRxManager, and mView is read only when the
        // response or error comes back.
        mRxManager.add(mModel.getOrder()
                .subscribe(new Consumer<List<OrderBean>>() {
                    @Override
                    public void accept(List<OrderBean> orderBeans) throws Exception {
                        mView.getSuccess(orderBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // getFail can receive null, since Throwable.getMessage returns null for
                        // exceptions without a message.
                        mView.getFail(throwable.getMessage());
                    }
                }));
    }
}
