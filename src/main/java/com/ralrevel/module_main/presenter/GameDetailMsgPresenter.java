/*
 * Reads a game's comment list and posts a new comment, passing the model's result or the error
 * message to GameDetailMsgView each time. The two calls are unrelated here: posting does not
 * reload the list. A view that wants fresh comments must call getCommentList again after
 * addCommentSuccess.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameDetailMsgBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailMsgView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GameDetailMsgPresenter extends BasePresenter<GameDetailMsgView, MainModel> {

    /**
     * The list arrives already typed as GameDetailMsgBean items, and an empty list still goes to
     * the success callback, not the fail one.
     */
    public void getCommentList(String gid){
        mRxManager.add(mModel.getCommentList(gid)
                .subscribe(new Consumer<List<GameDetailMsgBean>>() {
                    @Override
                    public void accept(List<GameDetailMsgBean> gameDetailMsgBeans) throws Exception {
                        mView.getCommentListSuccess(gameDetailMsgBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getCommentListFail(throwable.getMessage());
                    }
                })
        );
    }

    /**
     * gid and msg are forwarded unchecked, so empty text is sent as it is.
     */
    public void addComment(String gid,String msg){
        mRxManager.add(mModel.addComment(gid,msg)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        mView.addCommentSuccess(object);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.addCommentFail(throwable.getMessage());
                    }
                })
        );
    }
}
