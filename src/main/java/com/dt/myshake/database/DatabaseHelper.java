/*
 * Creates and versions the main database holding trigger headers and their waveform samples;
 * SQLiteOpenHelper calls onConfigure on each connection, then onCreate or onUpgrade, and an
 * upgrade discards all rows and rebuilds both tables.
 */
package com.dt.myshake.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper{

    // Debug tag for logging purposes
    private static String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * onDisk false passes a null name, which SQLiteOpenHelper opens in memory, so nothing persists
     * after the database is closed.
     */
    public DatabaseHelper(Context context, boolean onDisk, int databaseStart) {
        super(context, onDisk ? DatabaseContract.DATABASE_NAME : null, null, databaseStart);
    }

    public DatabaseHelper(Context context) {
        super(context, DatabaseContract.DATABASE_NAME, null, DatabaseContract.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The header table is created first because the waveform table's foreign key references
        // its trigger_time column.
        sqLiteDatabase.execSQL(DatabaseContract.HeaderTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(DatabaseContract.WaveFormTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // Drop old tables if they exist, on the calling thread inside the upgrade transaction
        new Thread() {
            @Override
            public void run() {
                Log.d(TAG, "Dropping table(s) DROP_"+ DatabaseContract.HeaderTable.DELETE_TABLE
                        + " AND "+ DatabaseContract.WaveFormTable.DELETE_TABLE);
                sqLiteDatabase.execSQL(DatabaseContract.HeaderTable.DELETE_TABLE);
                sqLiteDatabase.execSQL(DatabaseContract.WaveFormTable.DELETE_TABLE);
                Log.i(TAG, "Done removing existing data");
                // Re-create the tables
                onCreate(sqLiteDatabase);
            }
        }.run();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off for each connection by default; enabling them here makes
        // ON DELETE CASCADE remove a trigger's waveform rows when its header row is deleted.
        db.setForeignKeyConstraintsEnabled(true);
    }
}
