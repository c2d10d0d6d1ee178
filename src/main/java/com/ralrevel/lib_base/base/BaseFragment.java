/*
 * Base fragment for the presenter and model pattern. onCreate builds the presenter and model from
 * the subclass's first and second generic type arguments. onCreateView then hands the fragment to
 * the presenter as its view. onDestroyView detaches the presenter and clears the RxManager, so the
 * presenter outlives view recreation while its view link follows the view's lifetime.
 */
package com.ralrevel.lib_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralrevel.lib_base.rx.RxManager;
import com.ralrevel.lib_base.utils.SystemUtils;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends BaseAppCompatFragment implements BaseView {

    protected T mPresenter;
    protected E mModel;
    protected RxManager mRxManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 picks type argument T and index 1 picks E; when no model is produced,
        // attachModel is skipped.
        mPresenter = (T) SystemUtils.getGenericInstance(this, 0);
        if ((mModel = (E) SystemUtils.getGenericInstance(this, 1)) != null)
            mPresenter.attachModel(mModel);
        mRxManager = new RxManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Attached here, not in onCreate, so that the detach in onDestroyView undoes it for each
        // view created.
        if (mPresenter != null) mPresenter.attachView(this);
        return mRootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.detach();
        // The RxManager is created only in onCreate, so a recreated view reuses the same cleared
        // instance.
        if (mRxManager != null) mRxManager.clear();
    }

}
