/*
 * Forwards four sign-related requests from the view to the model and reports each outcome back.
 * Every method subscribes to the model's Observable and registers the subscription with
 * mRxManager. A value goes to the matching success callback, and an error goes to the matching
 * fail callback as its message only. mView and mModel come from the base class, so both must be
 * attached before any method here is called.
 */
package com.ralrevel.module_sign.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;
import com.ralrevel.module_sign.model.SignModel;
import com.ralrevel.module_sign.view.SignView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SignPresenter extends BasePresenter<SignView,SignModel> {

    /**
     * The info result is handed to the view unchanged; no mapping happens in the presenter.
     */
    public void getSignInfo() {
        mRxManager.add(mModel.getSignInfo().subscribe(new Consumer<SignInfoBean>() {
            @Override
            public void accept(SignInfoBean s) throws Exception {
                mView.getSignInfoSuccess(s);
            }
        }, new RxServerError() {
            // Errors go through RxServerError and reach the view only as getMessage(), which can
            // be null for exceptions built without a message.
            @Override
            public void onError(Throwable throwable) {
                mView.getSignInfoFail(throwable.getMessage());
            }
        }));
    }

    public void getSign() {
        mRxManager.add(mModel.getSign().subscribe(new Consumer<SignGuizeBean>() {
            @Override
            public void accept(SignGuizeBean beans) throws Exception {
                mView.getSignSuccess(beans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getSignFail(throwable.getMessage());
            }
        }));
    }

    public void getSignList() {
        mRxManager.add(mModel.getSignList().subscribe(new Consumer<List<SignListBean>>() {
            @Override
            public void accept(List<SignListBean> beans) throws Exception {
                mView.getSignListSuccess(beans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getSignListFail(throwable.getMessage());
            }
        }));
    }

    /**
     * Both time strings are passed to the model exactly as given, with no formatting or checks
     * here, and the success value reaches the view as an untyped Object.
     */
    public void doQiandao(String time,String time2) {
        mRxManager.add(mModel.doQiandao(time,time2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.doQiandaoSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.doQiandaoFail(throwable.getMessage());
            }
        }));
    }
}
