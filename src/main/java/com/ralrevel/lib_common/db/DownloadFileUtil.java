/*
 * Static helpers that read and write download records through the application's shared greenDAO
 * session, keyed by user ID and task ID. A record counts as finished when its downloaded size
 * equals its file size, and as unfinished otherwise. saveData builds an insert-or-update on top of
 * query, update and insert, and every call goes straight to the database.
 */
package com.ralrevel.lib_common.db;

import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.db.dao.DownLoadFileInfoDao;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class DownloadFileUtil {

    public static boolean insert(DownLoadFileInfo config) {
        // The DAO returns the new row id, so success means an id above zero.
        return CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().insert(config) > 0;
    }

    public static List<DownLoadFileInfo> queryAll() {
        return CommonApplication.getInstance().getDaoSession().loadAll(DownLoadFileInfo.class);
    }

    public static List<DownLoadFileInfo> queryUserAll(String userID) {
        // Gives every record stored for this user, whatever its progress.
        return CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().queryBuilder().where(DownLoadFileInfoDao.Properties.UserID.eq(userID)).list();
    }

    public static List<DownLoadFileInfo> queryUserAllLoadSucess(String userID) {
        // Column-to-column comparison: a Property passed to eq() would be bound as a plain string value
        return CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().queryBuilder()
                .where(DownLoadFileInfoDao.Properties.UserID.eq(userID), new WhereCondition.StringCondition(
                        DownLoadFileInfoDao.Properties.DownloadSize.columnName + " = " + DownLoadFileInfoDao.Properties.FileSize.columnName))
                .list();
    }

    public static DownLoadFileInfo query(String userID, String taskID) {
        // greenDAO's unique() gives null when nothing matches and throws if more than one row
        // shares this user and task pair.
        return CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().queryBuilder().where(DownLoadFileInfoDao.Properties.UserID.eq(userID), DownLoadFileInfoDao.Properties.TaskID.eq(taskID)).unique();
    }

    /**
     * Filters in Java rather than in SQL: it loads all of the user's records, then keeps those
     * whose sizes match, such as 500 of 500 bytes.
     */
    public static List<DownLoadFileInfo> queryfinshApkList(String userID) {
        List<DownLoadFileInfo> downLoadFileInfoList = new ArrayList<>();
        List<DownLoadFileInfo> downLoadFileInfos = CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().queryBuilder()
                .where(DownLoadFileInfoDao.Properties.UserID.eq(userID)).list();
        for (DownLoadFileInfo fileInfo : downLoadFileInfos) {
            if (fileInfo.getFileSize() == fileInfo.getDownloadSize()) {
                downLoadFileInfoList.add(fileInfo);
            }
        }
        return downLoadFileInfoList;
    }

    public static List<DownLoadFileInfo> querydownLoadingApk(String userID,boolean isLoading) {
        List<DownLoadFileInfo> downLoadFileInfoList = new ArrayList<>();

        // Filters by user and by the downloading flag, so the same call can list active or paused
        // unfinished records.
        List<DownLoadFileInfo> downLoadFileInfos = CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().queryBuilder()
                .where(DownLoadFileInfoDao.Properties.UserID.eq(userID),
                        DownLoadFileInfoDao.Properties.DownloadSize.notEq(DownLoadFileInfoDao.Properties.FileSize),
                        DownLoadFileInfoDao.Properties.IsDownloading.eq(isLoading))
                .list();
        // The in-memory check keeps only records whose stored sizes really differ, such as 200 of
        // 500 bytes.
        for (DownLoadFileInfo fileInfo : downLoadFileInfos) {
            if (fileInfo.getFileSize() != fileInfo.getDownloadSize()) {
                downLoadFileInfoList.add(fileInfo);
            }
        }
        return downLoadFileInfoList;
    }

    public static void deleteAll() {
        CommonApplication.getInstance().getDaoSession().deleteAll(DownLoadFileInfo.class);
    }

    public static void delete(String userID, String taskID) {
        // Deletes in SQL without detaching entities, so any copies already held in the session's
        // identity scope stay cached.
        CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().queryBuilder()
                .where(DownLoadFileInfoDao.Properties.UserID.eq(userID), DownLoadFileInfoDao.Properties.TaskID.eq(taskID))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void update(DownLoadFileInfo config) {
        CommonApplication.getInstance().getDaoSession().getDownLoadFileInfoDao().update(config);
    }

    /**
     * Upsert keyed by user and task: a matching row leads to update(config), which writes the
     * passed object and not the loaded tempInfo.
     */
    public static void saveData(DownLoadFileInfo config) {
        DownLoadFileInfo tempInfo = query(config.getUserID(), config.getTaskID());
        if (tempInfo != null) {
            update(config);
        } else {
            insert(config);
        }
    }

}
