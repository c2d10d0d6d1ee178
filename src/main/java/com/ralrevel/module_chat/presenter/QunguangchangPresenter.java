/*
 * Loads the group list for a QunguangchangView. It subscribes to ChatModel.getQunguangchang, keeps
 * the Disposable in mRxManager, and passes on the list or the error message.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.QunguangchangView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class QunguangchangPresenter extends BasePresenter<QunguangchangView, ChatModel> {


    public void getQunguangchang() {
        mRxManager.add(mModel.getQunguangchang()
                .subscribe(new Consumer<List<QunguangchangBean>>() {
                    @Override
                    public void accept(List<QunguangchangBean> list) throws Exception {
                        mView.getQunSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Results go to getQunSuccess and errors to getQunFail, and
                        // Throwable.getMessage() may give null.
                        mView.getQunFail(throwable.getMessage());
                    }
                })
        );
    }
}
