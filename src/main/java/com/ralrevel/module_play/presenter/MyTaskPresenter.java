/*
 * Fetches the signed-in user's task list through PlayModel and reports either the MyTask result or
 * the error message back to MyTaskView.
 */
package com.ralrevel.module_play.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.view.MyTaskView;

import io.reactivex.functions.Consumer;

public class MyTaskPresenter extends BasePresenter<MyTaskView, PlayModel> {

    public void getMyTaskList(){
        mRxManager.add(mModel.getMyTaskList().subscribe(new Consumer<MyTask>() {
            @Override
            public void accept(MyTask myTaskBeans) throws Exception {
                mView.getMyTaskListSuccess(myTaskBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                // Only the message reaches the view, and Throwable.getMessage can be null, so the
                // view must accept a null string.
                mView.getMyTaskListFail(throwable.getMessage());
            }
        }));
    }
}
