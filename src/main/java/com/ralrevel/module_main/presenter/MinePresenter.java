/*
 * Fetches a token and the user info from MainModel and passes each result to MineView. Each method
 * subscribes to one model stream and hands the Disposable returned by subscribe to mRxManager. It
 * then sends the emitted value to the view's success method, or the error's message to its fail
 * method. The two requests share no state and can be called in any order.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.MineView;

public class MinePresenter extends BasePresenter<MineView, MainModel> {
    /**
     * Each call adds a new subscription, so repeated calls each report back through doTokenSuccess
     * or doTokenFail.
     */
    public void doToken() {
        mRxManager.add(
                mModel.doToken()
                        .subscribe(
                                s -> {
                                    mView.doTokenSuccess(s);
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Throwable.getMessage can return null, so doTokenFail
                                        // must accept a null string.
                                        mView.doTokenFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    /**
     * The user bean emitted by the model goes to getUserInfoSuccess unchanged.
     */
    public void getUserInfo() {
        mRxManager.add(
                mModel.getUserInfo()
                        .subscribe(
                                userBean -> {
                                    mView.getUserInfoSuccess(userBean);
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.getUserInfoFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
