/*
 * Reads and saves real-name verification data through MainModel for RealNameAuthView. getAuthInfo
 * delivers a RealNameAuthBean. saveAuthInfo sends a name and card number and delivers the model's
 * raw result object. Both report failures as a message string. A save does not trigger a new
 * getAuthInfo, so showing the stored data again needs a separate call.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.RealNameAuthBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.RealNameAuthView;

import io.reactivex.functions.Consumer;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthView, MainModel> {
    /**
     * 获取实名认证信息
     */
    public void getAuthInfo() {
        // Uses anonymous Consumer classes instead of lambdas, which behave the same as the lambda
        // form in the other presenters.
        mRxManager.add(
                mModel.getAuthInfo()
                        .subscribe(
                                new Consumer<RealNameAuthBean>() {
                                    @Override
                                    public void accept(RealNameAuthBean realNameAuthBean) throws Exception {
                                        mView.getAuthInfoSuccess(realNameAuthBean);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // getMessage may be null, so getAuthInfoFail must handle
                                        // that case.
                                        mView.getAuthInfoFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }


    /**
     * 保存实名认证信息
     */
    public void saveAuthInfo(String realName, String cardNo) {
        // realName and cardNo are not checked or trimmed here, so the model receives them exactly
        // as the caller passed them.
        mRxManager.add(
                mModel.saveAuthInfo(realName, cardNo)
                        .subscribe(
                                new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // The success payload is typed Object, so the view must
                                        // cast it or ignore it.
                                        mView.saveAuthInfoSuccess(o);
                                    }
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.saveAuthInfoFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
