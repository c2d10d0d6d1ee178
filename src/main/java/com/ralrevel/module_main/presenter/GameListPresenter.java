/*
 * Requests one page of the game list using theme, style, name and sort, and reports the list or
 * the error message to GameListView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameListView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GameListPresenter extends BasePresenter<GameListView, MainModel> {

    public void getGameList(String theme, String style, String name, String sort, int page) {
        // The model receives a fixed 10 after page, so every request uses that same value, while
        // the page number is whatever the caller passes.
        mRxManager.add(mModel.getGameList(theme, style, name, sort, page,10)
                .subscribe(new Consumer<List<GameListBean>>() {
                    @Override
                    public void accept(List<GameListBean> gameListBeans) throws Exception {
                        mView.getGameListSuccess(gameListBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getGameListFail(throwable.getMessage());
                    }
                }));
    }
}
