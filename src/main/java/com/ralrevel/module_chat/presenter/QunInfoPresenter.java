/*
 * Fetches one group's details and sends the request to leave a group for a QunInfoView. Each call
 * subscribes to the ChatModel stream, keeps the Disposable in mRxManager, and routes the single
 * result or the error message to the view's success or fail method. GetQunInfo follows the same
 * steps as in ChatPresenter but reports to this view type.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.QunInfoView;

import io.reactivex.functions.Consumer;

public class QunInfoPresenter  extends BasePresenter<QunInfoView, ChatModel> {


    public void GetQunInfo(String xy_group_id) {
        mRxManager.add(mModel.GetQunInfo(xy_group_id)
                .subscribe(new Consumer<QunInfoBean>() {
                    @Override
                    public void accept(QunInfoBean list) throws Exception {
                        mView.getQunInfoSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getQunInfoFail(throwable.getMessage());
                    }
                })
        );
    }


    public void exitQunliao(String xy_id) {
        // ChatModel sends xy_id under the xy_id key. The presenter changes no state, so the view
        // learns of success only through exitQunliaoSuccess.
        mRxManager.add(mModel.exitQunliao(xy_id)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) throws Exception {
                        mView.exitQunliaoSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.exitQunliaoFail(throwable.getMessage());
                    }
                })
        );
    }

}
