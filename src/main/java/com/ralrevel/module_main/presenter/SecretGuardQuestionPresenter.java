/*
 * Passes three security-question requests from the view to MainModel and returns the outcome. Each
 * method subscribes to the model's observable and sends the emitted value to the matching
 * ...Success callback on mView. It sends the throwable's message to the matching ...Fail callback.
 * Each subscription is handed to mRxManager. The presenter holds no state of its own, so the three
 * calls can run in any order. mView and mModel come from BasePresenter and must be set before any
 * call.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SecretGuardQuestionView;

import io.reactivex.functions.Consumer;

public class SecretGuardQuestionPresenter extends BasePresenter<SecretGuardQuestionView, MainModel> {

    /**
     * type goes to the model unchanged. The result arrives as an untyped Object, so the view must
     * know its shape.
     */
    public void checkSecretGuardIsBind(String type) {
        mRxManager.add(mModel.checkSecretGuardIsBind(type).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object objectResult) throws Exception {
                mView.checkSecretGuardIsBindSuccess(objectResult);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                // Throwable.getMessage() can be null, so the view may receive null here.
                mView.checkSecretGuardIsBindFail(throwable.getMessage());
            }
        }));
    }

    /**
     * isTask is passed straight through as an int, with no check on its range.
     */
    public void bindSecretGuardQuestion(String question, String answer,int isTask) {
        mRxManager.add(mModel.bindSecretGuardQuestion(question,answer,isTask).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.bindSecretGuardQuestionSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.bindSecretGuardQuestionFail(throwable.getMessage());
            }
        }));
    }
    /**
     * Takes the same question and answer pair as binding, but has no isTask argument.
     */
    public void unBindSecretGuardQuestion(String question, String answer) {
        mRxManager.add(mModel.unBindSecretGuardQuestion(question,answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.unBindSecretGuardQuestionSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.unBindSecretGuardQuestionFail(throwable.getMessage());
            }
        }));
    }
}
