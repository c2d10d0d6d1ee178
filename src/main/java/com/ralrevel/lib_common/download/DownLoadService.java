package com.ralrevel.lib_common.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The download service of the manifest. It holds the app's one DownLoadManager, made at the first
 * getDownLoadManager() call, so the manager is there at once, before the service has run.
 */
public class DownLoadService extends Service {

    private static DownLoadManager downLoadManager;

    public static synchronized DownLoadManager getDownLoadManager() {
        if (downLoadManager == null) downLoadManager = new DownLoadManager();
        return downLoadManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
