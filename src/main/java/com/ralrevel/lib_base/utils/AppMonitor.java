/*
 * Counts started and created activities through the Application's lifecycle callbacks and turns
 * the counts into app-wide events for the registered callbacks. Counting starts from zero when
 * initialize registers, so it must run before activities are created. Callbacks are called in the
 * order they were registered.
 */
package com.ralrevel.lib_base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and tells the registered callbacks when the app comes to the
 * foreground (first activity started), goes to the background (last one stopped) and when its
 * last activity is destroyed.
 */
public class AppMonitor implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onAppForeground();

        void onAppBackground();

        void onAppUIDestroyed();
    }

    private static final AppMonitor instance = new AppMonitor();
    private final List<Callback> callbacks = new ArrayList<>();
    private int started;
    private int created;

    public static AppMonitor get() {
        return instance;
    }

    public void initialize(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void register(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the count before this start, so only the change from 0 to 1, the
        // first started activity, fires.
        if (started++ == 0) {
            for (Callback callback : callbacks) callback.onAppForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement fires only on the change from 1 to 0, when the last started activity
        // stops.
        if (--started == 0) {
            for (Callback callback : callbacks) callback.onAppBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Fires when the last created activity is destroyed, whether or not the process lives on.
        if (--created == 0) {
            for (Callback callback : callbacks) callback.onAppUIDestroyed();
        }
    }
}
