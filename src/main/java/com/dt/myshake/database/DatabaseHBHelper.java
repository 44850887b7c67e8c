/*
 * Creates and versions the heartbeat database, which holds a single heartbeat table, through
 * SQLiteOpenHelper's lifecycle callbacks; an upgrade drops that table with its rows and rebuilds
 * it empty.
 */
package com.dt.myshake.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHBHelper extends SQLiteOpenHelper {

    /**
     * Passing onDisk false gives a null name, so SQLiteOpenHelper opens an in-memory database;
     * heartbeatStart is the schema version compared with the stored one.
     */
    public DatabaseHBHelper(Context context, boolean onDisk, int heartbeatStart) {
        super(context, onDisk ?
                        DatabaseContract.HB_DATABASE_NAME : null,
                null,
                heartbeatStart);
    }

    public DatabaseHBHelper(Context context){
        super(context, DatabaseContract.HB_DATABASE_NAME,
              null,
              DatabaseContract.DATABASE_HB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DatabaseContract.HeartbeatTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drop old tables if they exist
        sqLiteDatabase.execSQL(DatabaseContract.HeartbeatTable.DELETE_TABLE);
        // Re-Create the tables
        onCreate(sqLiteDatabase);
    }
}
