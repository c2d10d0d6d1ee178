/*
 * Drives the ShoucangView with two independent requests. getShoucang loads the ShoucangBean list
 * into getShoucangSuccess, or the error message into getShoucangFail. isShoucang sends gid and
 * state and reports to isShoucangSuccess or isShoucangFail. Both requests share the same handle on
 * the server and differ only in _method. Each request's Disposable is handed to mRxManager.
 */
package com.ralrevel.module_record.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_record.bean.ShoucangBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.view.ShoucangView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShoucangPresenter extends BasePresenter<ShoucangView, RecordModel> {

    public void getShoucang(){
        // The list is only as current as this request, so a change made through isShoucang shows
        // up only after getShoucang is called again.
        mRxManager.add(mModel.getShoucang()
                .subscribe(new Consumer<List<ShoucangBean>>() {
                    @Override
                    public void accept(List<ShoucangBean> shoucangBeans) throws Exception {
                        mView.getShoucangSuccess(shoucangBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getShoucangFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * gid and state pass through RecordModel unchanged, and no check is made on them here.
     */
    public void isShoucang(String gid,String state){
        mRxManager.add(mModel.isShoucang(gid,state)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The payload is an untyped Object, so the view receives whatever the
                        // Result held, with no conversion.
                        mView.isShoucangSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // getMessage may return null, so isShoucangFail can receive null.
                        mView.isShoucangFail(throwable.getMessage());
                    }
                }));
    }
}
