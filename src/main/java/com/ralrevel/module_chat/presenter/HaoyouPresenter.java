/*
 * Loads the friend list and sends friend state changes for a HaoyouView. Both methods subscribe to
 * a ChatModel stream, keep the Disposable in mRxManager, and forward the result or the error's
 * message to the view. isJiejiao does not reload the list, so a new getHaoyou call is needed to
 * fetch it again.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.HaoyouView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HaoyouPresenter  extends BasePresenter<HaoyouView, ChatModel> {


    public void getHaoyou() {
        mRxManager.add(mModel.getHaoyou()
                .subscribe(new Consumer<List<HaoyouBean>>() {
                    @Override
                    public void accept(List<HaoyouBean> list) throws Exception {
                        mView.getHaoyouSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getHaoyouFail(throwable.getMessage());
                    }
                })
        );
    }


    public void isJiejiao(String xy_state,String xy_uid) {
        // xy_state and xy_uid pass through to ChatModel unchanged, and the view gets the untyped
        // Object result.
        mRxManager.add(mModel.isJiejiao(xy_state,xy_uid)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.isJiejiaoSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // getMessage() may return null, so isJiejiaoFail can receive a null
                        // string.
                        mView.isJiejiaoFail(throwable.getMessage());
                    }
                })
        );
    }


}
