/*
 * Loads the DianquanBean list through RecordModel.getDianquan and hands it to the DianquanView.
 * The list goes to getSuccess, and an error's message goes to getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.DianquanView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DianquanPresenter extends BasePresenter<DianquanView, RecordModel> {

    public void getDianquan() {
        // The Disposable that subscribe returns is handed to mRxManager, and mView is read only
        // when the result or error arrives.
        mRxManager.add(mModel.getDianquan()
                .subscribe(new Consumer<List<DianquanBean>>() {
                    @Override
                    public void accept(List<DianquanBean> beans) throws Exception {
                        mView.getSuccess(beans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // getMessage returns null for an exception created without a message, so
                        // getFail can receive null.
                        mView.getFail(throwable.getMessage());
                    }
                }));
    }
}
