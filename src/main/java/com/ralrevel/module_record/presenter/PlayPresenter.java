/*
 * Fetches the PlayBean list from RecordModel.getPlay. It forwards the list to
 * PlayView.getPlaySuccess, or the error message to getPlayFail.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.PlayView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PlayPresenter extends BasePresenter<PlayView, RecordModel> {

    public void getPlay(){
        // Subscribing is what sends the request, and the resulting Disposable is handed to
        // mRxManager.
        mRxManager.add(mModel.getPlay()
                .subscribe(new Consumer<List<PlayBean>>() {
                    @Override
                    public void accept(List<PlayBean> playBeans) throws Exception {
                        mView.getPlaySuccess(playBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // throwable.getMessage() is null for an exception created without a
                        // message, so getPlayFail may receive null.
                        mView.getPlayFail(throwable.getMessage());
                    }
                }));
    }
}
