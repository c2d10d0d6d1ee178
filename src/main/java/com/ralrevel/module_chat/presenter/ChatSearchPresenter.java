/*
 * Runs the contact search and the add-friend request for a ChatSearchView. Each call subscribes to
 * a ChatModel stream and keeps the Disposable in mRxManager. Results go to the view unchanged, and
 * failures reach it as message strings.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.ChatSearchView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatSearchPresenter  extends BasePresenter<ChatSearchView, ChatModel> {


    public void getSearch(String xy_name) {
        mRxManager.add(mModel.getSearch(xy_name)
                .subscribe(new Consumer<List<ChatSearchBean>>() {
                    @Override
                    public void accept(List<ChatSearchBean> list) throws Exception {
                        // Whatever list arrives, an empty one included, is handed to the view as
                        // it is.
                        mView.getSearchSuccess(list);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getSearchFail(throwable.getMessage());
                    }
                })
        );
    }

    public void getAdd(String xy_id) {
        mRxManager.add(mModel.getAdd(xy_id)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.getGetAddSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Add failures come through getSearchFail, the same method that search
                        // failures use, so the view gets both kinds through one callback; the
                        // message may be null.
                        mView.getSearchFail(throwable.getMessage());
                    }
                })
        );
    }
}
