/*
 * Runs the GrowthModel calls and routes each outcome to the GrowthView. A success passes on the
 * value as it arrives, and a failure passes on only the Throwable's message. Each subscription is
 * added to mRxManager from BasePresenter.
 */
package com.ralrevel.module_growth.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_growth.bean.GrowthBean;
import com.ralrevel.module_growth.model.GrowthModel;
import com.ralrevel.module_growth.view.GrowthView;

import io.reactivex.functions.Consumer;

public class GrowthPresenter extends BasePresenter<GrowthView,GrowthModel> {

    public void getGrowth(){
        mRxManager.add(mModel.getGrowth()
                .subscribe(new Consumer<GrowthBean>() {
                    @Override
                    public void accept(GrowthBean beans) throws Exception {
                        mView.getGrowthSuccess(beans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Only the message reaches the view, and it may be null for an exception
                        // created without one.
                        mView.getGrowthFail(throwable.getMessage());
                    }
                }));
    }

    public void getGive(String type){
        mRxManager.add(mModel.getGive(type)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        // The payload is passed on untouched as an Object, and the view decides
                        // what it means.
                        mView.getGiveSuccess(s);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getGiveFail(throwable.getMessage());
                    }
                }));
    }
}
