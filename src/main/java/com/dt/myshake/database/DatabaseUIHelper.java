/*
 * Creates and versions the UI database with the earthquake log, notification and message tables.
 * On upgrade, a stored version of exactly 3 gets its notification table rebuilt in place with
 * key_name filled from name. Any other older version only runs onCreate, whose CREATE TABLE IF NOT
 * EXISTS statements add missing tables and leave existing ones and their rows untouched.
 */
package com.dt.myshake.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseUIHelper extends SQLiteOpenHelper {

    // Debug tag for logging purposes
    private static String TAG = DatabaseUIHelper.class.getSimpleName();

    /**
     * A false onDisk gives a null name, so SQLiteOpenHelper keeps the database in memory;
     * inVersion is the version checked against the stored one.
     */
    public DatabaseUIHelper(Context context, boolean onDisk, int inVersion) {
        super(context, onDisk ? DatabaseContract.UI_DATABASE_NAME : null, null, inVersion);
    }

    public DatabaseUIHelper(Context context) {
        super(context, DatabaseContract.UI_DATABASE_NAME, null, DatabaseContract.DATABASE_UI_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DatabaseContract.EarthquakeLogTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(DatabaseContract.NotificationTable.CREATE_TABLE);
        sqLiteDatabase.execSQL(DatabaseContract.MessageTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        Log.d(TAG, "old ver: " + oldVersion + " new ver: " + newVersion);
        // Only a stored version of exactly 3 takes this path; for example, an upgrade from 3 to 8
        // rebuilds the notification table, while one from 5 to 8 goes to onCreate.
        if (oldVersion == 3) {
            Log.d(TAG, "create new table");
            // The copy's columns match NotificationTable.CREATE_TABLE, so after the rename the
            // table has the current schema.
            sqLiteDatabase.execSQL("CREATE TABLE " + DatabaseContract.NotificationTable.TABLE_COPY_NAME +" ("
                    + DatabaseContract.NotificationTable.COLUMN_ID                     +" CHAR(24) NOT NULL,"
                    + DatabaseContract.NotificationTable.COLUMN_NAME                   +" CHAR(24) NOT NULL,"
                    + DatabaseContract.NotificationTable.COLUMN_TYPE                   +" INTEGER,"
                    + DatabaseContract.NotificationTable.COLUMN_RADUIS                 +" REAL,"
                    + DatabaseContract.NotificationTable.COLUMN_MAG                    +" REAL,"
                    + DatabaseContract.NotificationTable.COLUMN_LAT                    +" REAL,"
                    + DatabaseContract.NotificationTable.COLUMN_LNG                    +" REAL,"
                    + DatabaseContract.NotificationTable.COLUMN_ENABLED                +" TINYINT(1),"
                    + "  PRIMARY KEY ( "            + DatabaseContract.NotificationTable.COLUMN_ID + "))");
            // 1st old column is id, 2nd is name, the rest are stay the same
            Log.d(TAG, "Insert data to new table");
            // Each old row's name is written to both key_name and name; a row named Home becomes
            // key_name Home, name Home. Two rows with the same name would break the key_name
            // primary key and make execSQL throw.
            sqLiteDatabase.execSQL("INSERT INTO "
                + DatabaseContract.NotificationTable.TABLE_COPY_NAME+" ("
                + DatabaseContract.NotificationTable.COLUMN_ID + ", "
                + DatabaseContract.NotificationTable.COLUMN_NAME + ", "
                + DatabaseContract.NotificationTable.COLUMN_TYPE + ", "
                + DatabaseContract.NotificationTable.COLUMN_RADUIS + ", "
                + DatabaseContract.NotificationTable.COLUMN_MAG + ", "
                + DatabaseContract.NotificationTable.COLUMN_LAT + ", "
                + DatabaseContract.NotificationTable.COLUMN_LNG + ", "
                + DatabaseContract.NotificationTable.COLUMN_ENABLED +") SELECT "
                + DatabaseContract.NotificationTable.COLUMN_NAME + ", "
                + DatabaseContract.NotificationTable.COLUMN_NAME + ", "
                + DatabaseContract.NotificationTable.COLUMN_TYPE + ", "
                + DatabaseContract.NotificationTable.COLUMN_RADUIS + ", "
                + DatabaseContract.NotificationTable.COLUMN_MAG + ", "
                + DatabaseContract.NotificationTable.COLUMN_LAT + ", "
                + DatabaseContract.NotificationTable.COLUMN_LNG + ", "
                + DatabaseContract.NotificationTable.COLUMN_ENABLED
                + " FROM " + DatabaseContract.NotificationTable.TABLE_NAME);

            Log.d(TAG, "Drop old table");
            // The drop comes only after the copy, so the rows are read before the old table goes
            // away; the DROP has no IF EXISTS, but the table exists here because the INSERT just
            // selected from it.
            sqLiteDatabase.execSQL(DatabaseContract.NotificationTable.DELETE_TABLE);

            Log.d(TAG, "Alter new table to old name");
            sqLiteDatabase.execSQL("ALTER TABLE "
                + DatabaseContract.NotificationTable.TABLE_COPY_NAME
                + " RENAME TO " + DatabaseContract.NotificationTable.TABLE_NAME);


        } else {
            onCreate(sqLiteDatabase);

        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }
}
