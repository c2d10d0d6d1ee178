package com.ralrevel.lib_base.base;

import com.ralrevel.lib_base.rx.RxManager;

/**
 * Presenter of the MVP split: made by reflection from the first type argument of a BaseActivity or
 * BaseFragment, which then hands it the model and itself as the view.
 */
public class BasePresenter<V extends BaseView, M extends BaseModel> {

    protected V mView;
    protected M mModel;
    protected RxManager mRxManager = new RxManager();

    public void attachModel(M model) {
        mModel = model;
    }

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Disposes the running requests and drops the view, so no result reaches a destroyed screen.
     */
    public void detach() {
        mRxManager.clear();
        mView = null;
    }
}
