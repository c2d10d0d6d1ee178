/*
 * Minimal in-app browser: initView enables JavaScript and keeps navigation inside the WebView,
 * initData loads the url extra, and Back steps through page history before closing the screen.
 */
package com.ralrevel.module_play.ui;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_play.R;

/**
 * 试玩网页: loads the extra url (a banner's page or an H5 game) in a WebView.
 */
public class PlayWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int initLayoutId() {
        return R.layout.play_activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads whatever the url extra holds, with no title handling or login check, unlike
        // WebActivity.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released along with
        // the screen.
        webView.destroy();
        super.onDestroy();
    }
}
