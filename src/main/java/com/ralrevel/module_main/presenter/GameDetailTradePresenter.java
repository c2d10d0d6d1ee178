/*
 * Loads a game's small-trade listing by passing gid, tradeType, sort and page straight to the
 * model, and hands the bean or the error message to GameDetailTradeView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailTradeView;

import io.reactivex.functions.Consumer;

public class GameDetailTradePresenter extends BasePresenter<GameDetailTradeView, MainModel> {

    public void getSmallTradeList(String gid, String tradeType, String sort, int page){
        mRxManager.add(mModel.getSmallTradeList(gid,tradeType,sort,page)
                .subscribe(new Consumer<GameDetailTradeBean>() {
                    @Override
                    public void accept(GameDetailTradeBean tradeBean) throws Exception {
                        mView.getSmallTradeListSuccess(tradeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getSmallTradeListFail(throwable.getMessage());
                    }
                })
        );
    }

}
