/*
 * Serves a view that shows a game list, posts a comment on a game and sends a like state for an
 * article. Each of the three methods subscribes to one MainModel request and hands the Disposable
 * to mRxManager. It then calls the matching success or fail method on ProfitView. The methods
 * share no state, so they can be called in any order, and their callbacks may arrive in any order.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ProfitView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ProfitPresenter extends BasePresenter<ProfitView, MainModel> {
    /**
     * 获取 游戏列表数据
     */
    public void getGameList() {
        // The four String slots are filled with empty strings, and the last two arguments are
        // fixed at 1 and 23, so every call makes the same request. SearchGamePresenter fills these
        // slots from its parameters, and RecommendPresenter uses 37 as the last argument.
        mRxManager.add(mModel.getGameList(
                "", "", "", "", 1, 23
        )
                .subscribe(
                        new Consumer<List<GameListBean>>() {
                            @Override
                            public void accept(List<GameListBean> gameListBean) throws Exception {
                                mView.getGameListSuccess(gameListBean);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable throwable) {
                                mView.getGameListFail(throwable.getMessage());
                            }
                        }
                )
        );
    }

    /**
     * gameid and message pass straight through, and an empty message is not rejected here.
     */
    public void addComment(String gameid, String message) {
        mRxManager.add(
                mModel.addComment(gameid, message)
                        .subscribe(
                                o -> {
                                    mView.addCommentSuccess(o);
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // getMessage may be null, so addCommentFail must handle
                                        // that case.
                                        mView.addCommentFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }

    /**
     * state is forwarded as given, and this presenter puts no limit on its range.
     */
    public void openLike(String articleId, int state) {
        mRxManager.add(
                mModel.openLike(articleId, state)
                        .subscribe(
                                o -> {
                                    // The success payload is an untyped Object, so any use of it
                                    // needs a cast in the view.
                                    mView.openLikeSuccess(o);
                                },
                                new RxServerError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        mView.openLikeFail(throwable.getMessage());
                                    }
                                }
                        )
        );
    }
}
