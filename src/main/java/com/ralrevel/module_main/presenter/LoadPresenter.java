/*
 * Fetches three pieces of data for the loading view: the service list, the box configuration and
 * the feature configuration list. Each getter is an independent request with its own Disposable in
 * mRxManager, so they can run together and finish in any order. The view must cope with each
 * success or fail arriving separately.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.FuncConfigBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.LoadView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoadPresenter extends BasePresenter<LoadView, MainModel> {

    /**
     * A failure here does not cancel the other two requests; only getAllServiceFail is called,
     * with the message.
     */
    public void getAllService(){
        mRxManager.add(mModel.getAllService().subscribe(new Consumer<AllServiceBean>() {
            @Override
            public void accept(AllServiceBean allServiceBean) throws Exception {
                mView.getAllServiceSuccess(allServiceBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getAllServiceFail(throwable.getMessage());
            }
        }));
    }

    public void getBoxConfig(){
        mRxManager.add(mModel.getBoxConfig().subscribe(new Consumer<BoxConfigBean>() {
            @Override
            public void accept(BoxConfigBean boxConfigBean) throws Exception {
                mView.getBoxConfigSuccess(boxConfigBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getBoxConfigFail(throwable.getMessage());
            }
        }));
    }

    /**
     * The feature config arrives as a list and is forwarded without filtering, whether it is empty
     * or not.
     */
    public void getFuncConfig(){
        mRxManager.add(mModel.getFuncConfig().subscribe(new Consumer<List<FuncConfigBean>>() {
            @Override
            public void accept(List<FuncConfigBean> funcConfigBeans) throws Exception {
                mView.getFuncConfigSuccess(funcConfigBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getFuncConfigFail(throwable.getMessage());
            }
        }));
    }

}
