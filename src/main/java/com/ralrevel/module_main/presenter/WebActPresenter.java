/*
 * Requests a token from MainModel and reports the untyped result, or the error message, to
 * WebActView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.WebActView;

import io.reactivex.functions.Consumer;

public class WebActPresenter extends BasePresenter<WebActView, MainModel> {
    public void doToken() {
        // The view receives the raw emitted Object and must cast or inspect it itself.
        mRxManager.add(mModel.doToken().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object objectResult) throws Exception {
                mView.doTokenSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.doTokenFail(throwable.getMessage());
            }
        }));
    }
}
