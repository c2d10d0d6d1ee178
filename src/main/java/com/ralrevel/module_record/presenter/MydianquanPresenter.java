/*
 * Fetches the MydianquanBean list through RecordModel.getMydianquan. It passes the list to
 * MydianquanView.getSuccess, or the failure's message to getFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.MydianquanView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MydianquanPresenter extends BasePresenter<MydianquanView, RecordModel> {

    public void getMydianquan(){
        // The request goes out only at subscribe, and its Disposable is handed to mRxManager; the
        // view callbacks fire once, on either success or error.
        mRxManager.add(mModel.getMydianquan()
                .subscribe(new Consumer<List<MydianquanBean>>() {
                    @Override
                    public void accept(List<MydianquanBean> mydianquanBeans) throws Exception {
                        mView.getSuccess(mydianquanBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The message passed on may be null when the Throwable carries none.
                        mView.getFail(throwable.getMessage());
                    }
                }));
    }

}
