/*
 * Loads the XiaoxiBean list from ChatModel.getXiaoxi for a XiaoxiView, handing the list to
 * getXiaoxiSuccess or the error message to getXiaoxiFail.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.XiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.XiaoxiView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class XiaoxiPresenter extends BasePresenter<XiaoxiView, ChatModel> {


    public void getXiaoxi() {
        // Each call starts a new request and adds another Disposable to mRxManager. Nothing stops
        // an earlier request, so repeated calls can deliver results out of order.
        mRxManager.add(mModel.getXiaoxi()
                .subscribe(new Consumer<List<XiaoxiBean>>() {
                    @Override
                    public void accept(List<XiaoxiBean> list) throws Exception {
                        mView.getXiaoxiSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getXiaoxiFail(throwable.getMessage());
                    }
                })
        );
    }
}
