/*
 * Runs a filtered, paged game search through MainModel.getGameList and passes the resulting list,
 * or the error message, to SearchGameView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SearchGameView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchGamePresenter extends BasePresenter<SearchGameView, MainModel> {
    /**
     * 获取 游戏列表数据
     */
    public void getGameList(String typeId, String gameId, String keyWord, String playType, int page) {
        // The filters and page pass through unchanged, and the last argument is fixed at 10. For
        // example, page 2 with keyWord "abc" calls getGameList(typeId, gameId, "abc", playType, 2,
        // 10).
        mRxManager.add(mModel.getGameList(
                typeId, gameId, keyWord, playType, page, 10
        )
                .subscribe(
                        new Consumer<List<GameListBean>>() {
                            @Override
                            public void accept(List<GameListBean> gameListBean) throws Exception {
                                // Results are not tagged with their page. If two pages are
                                // requested close together, the view gets them in whatever order
                                // the model emits them, and it must append or replace results
                                // itself.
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
}
