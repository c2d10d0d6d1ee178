/*
 * Requests the FabuBean list from RecordModel.getFabu. It reports the list to
 * FabuView.getFabuSuccess, or the error message to getFabuFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.FabuView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FabuPresenter extends BasePresenter<FabuView, RecordModel> {
    public void getFabu(){
        // Each call starts a new subscription, and the Disposable it returns is handed to
        // mRxManager; calling twice runs two requests.
        mRxManager.add(mModel.getFabu()
                .subscribe(new Consumer<List<FabuBean>>() {
                    @Override
                    public void accept(List<FabuBean> fabuBeans) throws Exception {
                        mView.getFabuSuccess(fabuBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // throwable.getMessage() can be null, for example when an exception was
                        // built without a message.
                        mView.getFabuFail(throwable.getMessage());
                    }
                }));

    }
}
