/*
 * Stores the running Application in a static field so getAppContext and getResource can reach it
 * from anywhere. It also registers an AppMonitor callback that cancels the current toast when the
 * app goes to the background or its UI is destroyed.
 */
package com.ralrevel.lib_base.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.ralrevel.lib_base.utils.AppMonitor;
import com.ralrevel.lib_base.utils.ToastUtils;

public class BaseApplication extends Application {

    private static Application sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        AppMonitor.get().initialize(this);
        AppMonitor.get().register(new AppMonitor.Callback() {
            @Override
            public void onAppForeground() {

            }

            @Override
            public void onAppBackground() {
                ToastUtils.cancelToast();
            }

            @Override
            public void onAppUIDestroyed() {
                ToastUtils.cancelToast();
            }

        });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static Context getAppContext() {
        return sApplication;
    }


    public static Resources getResource(){
        return sApplication.getResources();
    }

}
