/*
 * Maps DownLoadFileInfo to the DOWN_LOAD_FILE_INFO table for greenDAO. createTable lays out eleven
 * columns in the order of the Properties ordinals. bindValues fills statement parameters at
 * ordinal + 1, readEntity reads cursor columns at offset + ordinal, and updateKeyAfterInsert
 * writes the new row id into the entity. Adding or moving a field means changing all of these
 * together. Existing databases keep the old table, because createAllTables runs only when the
 * database is first created.
 */
package com.ralrevel.lib_common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrevel.lib_common.db.DownLoadFileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_LOAD_FILE_INFO", written as greenDAO 3.3.0's generator writes it.
 */
public class DownLoadFileInfoDao extends AbstractDao<DownLoadFileInfo, Long> {

    public static final String TABLENAME = "DOWN_LOAD_FILE_INFO";

    /**
     * Properties of entity DownLoadFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the key, and the
         * column name. Queries use these to name columns in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserID = new Property(1, String.class, "userID", false, "USER_ID");
        public final static Property TaskID = new Property(2, String.class, "taskID", false, "TASK_ID");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property Apklog = new Property(6, String.class, "apklog", false, "APKLOG");
        public final static Property ApkPackage = new Property(7, String.class, "apkPackage", false, "APK_PACKAGE");
        /**
         * These last three have primitive types, so the DAO has no null case for them.
         */
        public final static Property DownloadSize = new Property(8, long.class, "downloadSize", false, "DOWNLOAD_SIZE");
        public final static Property FileSize = new Property(9, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property IsDownloading = new Property(10, boolean.class, "isDownloading", false, "IS_DOWNLOADING");
    }

    public DownLoadFileInfoDao(DaoConfig config) {
        super(config);
    }

    public DownLoadFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Eight nullable columns come first, then three NOT NULL INTEGER columns for the
        // primitives. The boolean is stored as an integer, since SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_FILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userID
                "\"TASK_ID\" TEXT ," + // 2: taskID
                "\"URL\" TEXT ," + // 3: url
                "\"FILE_NAME\" TEXT ," + // 4: fileName
                "\"FILE_PATH\" TEXT ," + // 5: filePath
                "\"APKLOG\" TEXT ," + // 6: apklog
                "\"APK_PACKAGE\" TEXT ," + // 7: apkPackage
                "\"DOWNLOAD_SIZE\" INTEGER NOT NULL ," + // 8: downloadSize
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 9: fileSize
                "\"IS_DOWNLOADING\" INTEGER NOT NULL );"); // 10: isDownloading
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadFileInfo entity) {
        // Clears the reused statement, so a null string leaves NULL instead of the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound null id lets AUTOINCREMENT choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The parameter index is ordinal + 1 because parameters count from 1. For example, userID
        // (ordinal 1) binds at 2 and apkPackage (ordinal 7) at 8.
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(2, userID);
        }

        String taskID = entity.getTaskID();
        if (taskID != null) {
            stmt.bindString(3, taskID);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }

        String apklog = entity.getApklog();
        if (apklog != null) {
            stmt.bindString(7, apklog);
        }

        String apkPackage = entity.getApkPackage();
        if (apkPackage != null) {
            stmt.bindString(8, apkPackage);
        }
        // Primitives are always bound, matching their NOT NULL columns; a size never set is stored
        // as 0.
        stmt.bindLong(9, entity.getDownloadSize());
        stmt.bindLong(10, entity.getFileSize());
        // true is stored as 1 and false as 0.
        stmt.bindLong(11, entity.getIsDownloading() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadFileInfo entity) {
        // Wraps the raw statement and reuses the binding above, so both paths bind the same way.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets the entity's columns start anywhere in the
        // row, for example after another table's columns in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownLoadFileInfo readEntity(Cursor cursor, int offset) {
        DownLoadFileInfo entity = new DownLoadFileInfo();
        // Builds a fresh entity and fills it through the three-argument form below.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownLoadFileInfo entity, int offset) {
        // Each column is read at offset + ordinal, and NULL text columns become null fields rather
        // than empty strings.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApklog(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setApkPackage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // NOT NULL columns are read without the isNull check.
        entity.setDownloadSize(cursor.getLong(offset + 8));
        entity.setFileSize(cursor.getLong(offset + 9));
        // Any non-zero stored value reads as true, so the 1 written by bindValues comes back as
        // true and 0 as false.
        entity.setIsDownloading(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownLoadFileInfo entity, long rowId) {
        // Puts the database's row id into the entity, so a later update or delete of the same
        // object targets this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownLoadFileInfo entity) {
        // Gives null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownLoadFileInfo entity) {
        // Unlike getKey, this throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this entity, not only insert new ones.
        return true;
    }
}
