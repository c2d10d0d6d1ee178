/*
 * Base for the app's fragments: each view creation wraps the layout of initLayoutId() and a new
 * BaseStateView in one FrameLayout, then runs initView() and initData(), so both hooks can reach
 * views through mView. The show methods pass straight on to that state view. onAttach runs before
 * onCreateView in the fragment lifecycle, which is what lets onCreateView and readyGo use
 * mContext.
 */
package com.ralrevel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment base: each view creation inflates initLayoutId() into mView, lays the BaseView states
 * over it, then runs initView() and initData().
 */
public abstract class BaseAppCompatFragment extends Fragment implements View.OnClickListener {

    /**
     * The inflated page layout, replaced on every onCreateView; subclasses look up their views
     * through it.
     */
    protected View mView;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Made in onCreateView, so the show methods must only be called once the view exists; before
     * that it is null.
     */
    private BaseStateView mStateView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(mContext);
        // Inflating against root without attaching gives the page's top view root's layout params;
        // addView then puts it in as the bottom layer.
        mView = inflater.inflate(initLayoutId(), root, false);
        root.addView(mView);
        mStateView = new BaseStateView(mContext);
        // Added after the page, so it draws above it and covers the page while a state is shown.
        root.addView(mStateView);
        initView();
        initData();
        return root;
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoading() {
        mStateView.showLoading();
    }

    public void showContent() {
        mStateView.showContent();
    }

    public void showNetError(View.OnClickListener listener) {
        mStateView.showNetError(listener);
    }

    public void showNetError(String reason, View.OnClickListener listener) {
        mStateView.showNetError(reason, listener);
    }

    public void showNetError(int resId, String reason, String tips, View.OnClickListener listener) {
        mStateView.showNetError(resId, reason, tips, listener);
    }

    public void showEmpty(String reason) {
        mStateView.showEmpty(reason);
    }

    public void showEmpty() {
        mStateView.showEmpty();
    }

    public void showEmpty(@DrawableRes int resId, String reason) {
        mStateView.showEmpty(resId, reason);
    }
}
