/*
 * Stand-in for the Weibo SDK 4.x's WbShareHandler (com.sina.weibo.sdk:core, not served), not a
 * rebuilt Weibo share: it registers without a Weibo app, and shareMessage, given no listener to
 * report to, sends nothing.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
    }
}
