/*
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth, not served), not a rebuilt QQ service:
 * isQQInstalled looks the QQ app up; login answers with this device's openid, made once and kept
 * in SharedPreferences; shareToQQ reports completion. Answers come later on the main thread, as
 * the real one's come back from QQ.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("tencent_stand_in", Context.MODE_PRIVATE);
        String openid = preferences.getString("openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            preferences.edit().putString("openid", openid).apply();
        }
        JSONObject response = new JSONObject(Collections.singletonMap("openid", openid));
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
