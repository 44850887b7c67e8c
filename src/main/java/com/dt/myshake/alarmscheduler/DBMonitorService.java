/*
 * Deletes header_table rows whose trigger_time is more than 72 hours old. startDBMonitorService
 * opens the database through DatabaseManager and walks every row. For each stale timestamp it
 * calls deleteDBRecByTS, which removes all rows with that exact timestamp inside its own
 * transaction. The cursor and manager are closed in finally.
 */
package com.dt.myshake.alarmscheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.ui.App;

public class DBMonitorService {
    private static final String TAG = "DBMonitorService";

    public static void startDBMonitorService() {
        Log.d(TAG, "Start DBMonitorService");

        // Read once, so every row is compared against the same instant.
        long timeNow = System.currentTimeMillis();
        Cursor cursor = null;
        DatabaseManager dbManager = null;
        try {
            dbManager = DatabaseManager.getInstance(App.getContext());
            android.database.sqlite.SQLiteDatabase dbase = dbManager.open(true);
            // A null database ends the run quietly; finally still closes the manager.
            if (dbase == null) {
                return;
            }

            cursor = dbase.rawQuery("SELECT * FROM header_table", new String[]{});
            if (cursor != null && cursor.getCount() != 0) {
                int curTriggerTimeColIndx = cursor.getColumnIndexOrThrow("trigger_time");
                cursor.moveToFirst();
                while (true) {
                    long curTriggerTimeStamp = cursor.getLong(curTriggerTimeColIndx);
                    // if more than 72 hours then trigger data exp state
                    long tdiff = timeNow - curTriggerTimeStamp;
                    // 3*24*60*60*1000 = 259,200,000 ms, kept in long by the L suffix; a row
                    // triggered 80 hours ago gives 288,000,000 and is deleted, while one exactly
                    // 72 hours old is kept.
                    if (tdiff > 3 * 24 * 60 * 60 * 1000L) { // delete (entire-transaction)
                        Log.d(TAG, " xxx Delete stale curTriggerTimeStamp - " + curTriggerTimeStamp + " : " + tdiff + " > " + 3 * 24 * 60 * 60 * 1000L);
                        // now delete
                        deleteDBRecByTS(dbase, curTriggerTimeStamp);
                    }
                    // Stops the walk if the cursor has been closed, instead of stepping a closed
                    // cursor.
                    if ((cursor != null) && cursor.isClosed()) {
                        break;
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        } catch (SQLiteException se) {
            Log.d(TAG, "Error while monitoring the d/b records " + se.getMessage());
        } finally {
            if (cursor != null) cursor.close();
            if (dbManager != null) dbManager.close();
        }
    }

    private static void deleteDBRecByTS(SQLiteDatabase aDbase, long aTS) {
        aDbase.beginTransaction();
        try {
            // rawQuery only prepares the DELETE; moveToFirst below steps it so the statement
            // actually runs, and close releases it.
            Cursor delCursor = aDbase.rawQuery("DELETE FROM  header_table WHERE trigger_time= ?", new String[]{"" + aTS});
            try {
                delCursor.moveToFirst();
            } finally {
                delCursor.close();
            }
            aDbase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            Log.d(TAG, "Unable to delete the d/b entry! " + e.getMessage());
        } finally {
            aDbase.endTransaction();
        }
    }
}
