/*
 * Stand-in for the Weibo SDK 4.x's SsoHandler (com.sina.weibo.sdk:core, not served), not a rebuilt
 * Weibo sign-in: authorize answers later on the main thread with this device's uid, made once and
 * kept in SharedPreferences. authorizeCallBack has no result to deliver.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.security.SecureRandom;

public class SsoHandler {

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("weibo_stand_in", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + new SecureRandom().nextInt(Integer.MAX_VALUE));
            preferences.edit().putString("uid", uid).apply();
        }
        Oauth2AccessToken token = new Oauth2AccessToken(uid);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(token));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
