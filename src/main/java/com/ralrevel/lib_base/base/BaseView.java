/*
 * Callbacks a screen implements to switch between loading, content, network-error and empty
 * states; BaseFragment declares it and passes itself to its presenter as this view. The overloads
 * differ in how much detail they carry: a retry listener, a reason, tips or a drawable resource
 * id.
 */
package com.ralrevel.lib_base.base;

import android.view.View;

import androidx.annotation.DrawableRes;

public interface BaseView {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 显示正常内容视图
     */
    void showContent();

    /**
     * 显示错误视图
     */
    void showNetError(View.OnClickListener listener);

    /**
     * 显示错误视图
     */
    void showNetError(String reason, View.OnClickListener listener);

    /**
     * 显示错误视图
     */
    void showNetError(int resId, String reason, String tips, View.OnClickListener listener);

    /**
     * 显示空视图
     */
    void showEmpty(String reason);

    /**
     * 显示空视图
     */
    void showEmpty();

    /**
     * 显示空视图
     */
    void showEmpty(@DrawableRes int resId, String reason);
}
