/*
 * Shows one web page inside the app, optionally gated by a login check whose outcome arrives
 * through the two WebActView callbacks. initView prepares the WebView, initData reads the extras
 * and either loads at once or asks the presenter first, and Back walks the page history before
 * leaving the screen.
 */
package com.ralrevel.module_main.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.WebActPresenter;
import com.ralrevel.module_main.view.WebActView;

/**
 * Web page screen. Extras: url, title (title bar hidden without one) and isCheckToken: when true
 * the login is verified first and the page loads only if it is still valid; otherwise the message
 * is shown and the login screen opens in place of this one.
 */
@Route(path = "/home/web/Activity")
public class WebActivity extends BaseActivity<WebActPresenter, MainModel> implements WebActView {
    /**
     * url is kept in a field because doTokenSuccess loads it later, after initData has returned.
     */
    private WebView main_web_view;
    private String url;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        main_web_view = findViewById(R.id.main_web_view);
        main_web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of handing them to an
        // external browser.
        main_web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            hideToolBar();
        } else {
            setTitles(title);
        }
        // Defaults to false, so an intent without isCheckToken loads the page directly.
        if (getIntent().getBooleanExtra("isCheckToken", false)) {
            mPresenter.doToken();
        } else {
            main_web_view.loadUrl(url);
        }
    }

    @Override
    public void doTokenSuccess(Object data) {
        main_web_view.loadUrl(url);
    }

    @Override
    public void doTokenFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
        // finish runs after navigating so this screen leaves the back stack and Back from the
        // login screen does not return to an unloaded page.
        RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        finish();
    }

    @Override
    public void onBackPressed() {
        if (main_web_view.canGoBack()) {
            main_web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        main_web_view.destroy();
        super.onDestroy();
    }
}
