/*
 * Runs the group-related requests for a ChatView: group info, marking messages read, joining, the
 * address string and paged group messages. Each public method asks ChatModel for a stream,
 * subscribes it with a success Consumer and an RxServerError, and adds the returned Disposable to
 * mRxManager from BasePresenter. Results and error messages go straight to the matching ChatView
 * success or fail method. The presenter keeps no state of its own.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.ChatView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatPresenter  extends BasePresenter<ChatView, ChatModel> {


    public void GetQunInfo(String xy_group_id) {
        // subscribe returns a Disposable, and adding it to mRxManager keeps the subscription
        // tracked rather than dropped. Calling this twice sends two requests and gives two
        // callbacks, because nothing here cancels the first.
        mRxManager.add(mModel.GetQunInfo(xy_group_id)
                .subscribe(new Consumer<QunInfoBean>() {
                    @Override
                    public void accept(QunInfoBean list) throws Exception {
                        mView.getQunInfoSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Only the message is passed on, and Throwable.getMessage() can return
                        // null, so the view must accept a null reason.
                        mView.getQunInfoFail(throwable.getMessage());
                    }
                })
        );
    }


    public void getReadMessage(String xy_id,String xy_type) {
        mRxManager.add(mModel.getReadMessage(xy_id,xy_type)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) throws Exception {
                        // The Object payload passes through untouched, in whatever shape the
                        // Result carried.
                        mView.getReadMessageSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getReadMessageFail(throwable.getMessage());
                    }
                })
        );
    }

    public void getJoin(String xy_group_id) {
        mRxManager.add(mModel.getJoin(xy_group_id)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) throws Exception {
                        mView.getJoinSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getJoinFail(throwable.getMessage());
                    }
                })
        );
    }

    public void getAddress() {
        mRxManager.add(mModel.getAddress()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String list) throws Exception {
                        // The unwrapped GetWebSocket String reaches the view as it is.
                        mView.getAddressSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getAddressFail(throwable.getMessage());
                    }
                })
        );
    }

    public void getQunXiaoxi(String xy_id,
                             String xy_type,
                             String page,
                             String size) {
        // Each page is a separate request, and the presenter keeps no page counter. The caller
        // tracks page and size, and the view gets only that page's list, not a merged one.
        mRxManager.add(mModel.GetQunXiaoxi(xy_id,xy_type,page,size)
                .subscribe(new Consumer<List<QunXiaoxiBean>>() {
                    @Override
                    public void accept(List<QunXiaoxiBean> list) throws Exception {
                        mView.getQunXiaoxiSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getQunXiaoxiFail(throwable.getMessage());
                    }
                })
        );
    }
}
