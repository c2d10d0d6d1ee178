/*
 * Stand-in for the Weibo SDK 4.x's AuthInfo (com.sina.weibo.sdk:core, not served): the app key,
 * redirect URL and scope given to WbSdk.install, which the stand-in does not need.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
