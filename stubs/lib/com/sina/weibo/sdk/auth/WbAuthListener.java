/*
 * Stand-in for the Weibo SDK 4.x's WbAuthListener (com.sina.weibo.sdk:core, not served): told how
 * a Weibo sign-in ended.
 */
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
