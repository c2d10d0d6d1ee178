/*
 * ARouter interceptor that checks each navigation's postcard extra. Any value other than 200 lets
 * the route through untouched. For 200 it blocks the route when MainActivity or VipHomeActivity is
 * on top, and otherwise finishes the top activity and then lets the route continue.
 */
package com.game.box;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ralrevel.lib_base.base.BaseAppManager;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_vip.VipHomeActivity;

@Interceptor(priority = 1)
public class LoginInterceptorIml implements IInterceptor {


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // An extra of 200 is the only case handled here; every other value goes straight on.
        if (postcard.getExtra() != 200) {
            callback.onContinue(postcard);
        } else {
            if (MainActivity.class.getName().equals(BaseAppManager.getInstance().getTopActivity().getClass().getName())
                    || VipHomeActivity.class.getName().equals(BaseAppManager.getInstance().getTopActivity().getClass().getName())) {
                // Stops the navigation when one of these two screens is already the top activity.
                callback.onInterrupt(null);
            } else {
                // The top activity is finished before navigation continues, so the target is not
                // left stacked above it.
                BaseAppManager.getInstance().getTopActivity().finish();
                callback.onContinue(postcard);
            }

        }
    }

    @Override
    public void init(Context context) {
        Log.i("ContentValues", "init: 拦截器初始化");
    }


}
