/*
 * Fetches one page of the game service list from MainModel and passes either the emitted list or
 * the error message back to ServiceReleaseView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ServiceReleaseView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ServiceReleasePresenter extends BasePresenter<ServiceReleaseView, MainModel> {


    public void getGameServiceList(int isOpen,int page) {
        // isOpen and page become decimal strings, so isOpen 1 and page 3 are sent as "1" and "3".
        // The first model argument is always an empty string. The emitted list reaches the view as
        // is.
        mRxManager.add(mModel.getGameServiceReleaseList("",String.valueOf(isOpen),String.valueOf(page)).subscribe(new Consumer<List<ServiceReleaseBean>>() {
            @Override
            public void accept(List<ServiceReleaseBean> serviceReleaseBeans) throws Exception {
                mView.getGameServiceListSuccess(serviceReleaseBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getGameServiceListFail(throwable.getMessage());
            }
        }));
    }
}
