/*
 * Loads the featured task list through PlayModel and passes the list, or the failure message, to
 * SelectedTaskView.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.SelectedTaskView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SelectedTaskPresenter extends BasePresenter<SelectedTaskView, PlayModel> {

    public void getSelectedTaskList(){
        // Each call adds a fresh subscription to mRxManager and nothing merges repeated calls, so
        // the view gets one success or failure callback per call, in whatever order the responses
        // arrive.
        mRxManager.add(mModel.getSelectedTaskList().subscribe(new Consumer<List<SelectedTaskBean>>() {
            @Override
            public void accept(List<SelectedTaskBean> selectedTaskBeans) throws Exception {
                mView.getSelectedTaskListSuccess(selectedTaskBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getSelectedTaskListFail(throwable.getMessage());
            }
        }));
    }
}
