/*
 * Application subclass that, when the process starts, records itself in a static field, opens a
 * greenDAO session over a local SQLite file, and starts ARouter and Bugly crash reporting. Other
 * code reaches the instance, context, resources and DAO session through the static getters.
 */
package com.ralrevel.lib_common;

import android.content.Context;
import android.content.res.Resources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.crashreport.CrashReport;
import com.ralrevel.lib_base.base.BaseApplication;
import com.ralrevel.lib_common.db.SqLiteOpenHelper;
import com.ralrevel.lib_common.db.dao.DaoMaster;
import com.ralrevel.lib_common.db.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

public class CommonApplication extends BaseApplication {

    private static CommonApplication sApplication;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static getters already work during the setup calls below; before
        // onCreate runs they return null.
        sApplication = this;
        initDataBase();
        initARouter();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initARouter() {
        ARouter.openDebug();
        ARouter.openLog();
        ARouter.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static CommonApplication getInstance() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static Resources getResource() {
        return sApplication.getResources();
    }

    private void initDataBase() {
        // Opens or creates the database on the main thread; the one session built from it is kept
        // for the life of the process.
        SqLiteOpenHelper daoHelper = new SqLiteOpenHelper(this, "xykj.db");
        Database db = daoHelper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
