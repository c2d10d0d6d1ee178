/*
 * Fetches the PtbBean list for one xy_type through RecordModel.getPtb. It sends the list to
 * PtbView.getSuccess, or the error message to getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.PtbView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PtbPresenter extends BasePresenter<PtbView, RecordModel> {

    /**
     * xy_type reaches the query unchanged, so each call with a different value starts a separate
     * request and subscription.
     */
    public void getPtb(String xy_type) {
        mRxManager.add(mModel.getPtb(xy_type)
                .subscribe(new Consumer<List<PtbBean>>() {
                    @Override
                    public void accept(List<PtbBean> ptbBeans) throws Exception {
                        mView.getSuccess(ptbBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The message may be null when the Throwable has none.
                        mView.getFail(throwable.getMessage());
                    }
                }));
    }
}
