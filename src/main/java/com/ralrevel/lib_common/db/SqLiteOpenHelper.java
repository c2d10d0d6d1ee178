package com.ralrevel.lib_common.db;

import android.content.Context;

import com.ralrevel.lib_common.db.dao.DaoMaster;

/**
 * Opens the app database; the tables are created on first open (schema version 1, no upgrades
 * yet).
 */
public class SqLiteOpenHelper extends DaoMaster.OpenHelper {

    public SqLiteOpenHelper(Context context, String name) {
        super(context, name);
    }
}
