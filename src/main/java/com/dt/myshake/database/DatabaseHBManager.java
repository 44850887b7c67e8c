package com.dt.myshake.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide holder of one shared heartbeat connection, reference-counted across openUI and
 * close calls.
 */
public final class DatabaseHBManager {

    // Debug tag for error checking and log messages
    private static final String TAG = DatabaseHBManager.class.getSimpleName();
    private static DatabaseHBManager mInstance;

    // How many threads want to access the database and what is our current database object
    private final AtomicInteger mRefCount = new AtomicInteger();
    private static DatabaseHBHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    /**
     * Only the first call's Context builds the helper. Contexts passed to later calls are ignored.
     */
    public static synchronized DatabaseHBManager getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DatabaseHBManager();
            mDbHelper = new DatabaseHBHelper(ctx, true, DatabaseContract.DATABASE_HB_VERSION);
        }
        return mInstance;
    }

    /**
     * Only the call that raises the count to 1 opens the database. Later callers get that same
     * connection in whatever mode the first caller asked for, whatever writeAble they pass. Each
     * call must be matched by one close.
     */
    public synchronized SQLiteDatabase openUI(boolean writeAble){
        // Check if this is the first call we have or not
        if (mRefCount.incrementAndGet() == 1) {
            mDatabase = writeAble ? mDbHelper.getWritableDatabase() :
                                    mDbHelper.getReadableDatabase();
        }
        return mDatabase;
    }

    public synchronized void close() {
        // The connection is closed only when the last holder releases it.
        if (mRefCount.decrementAndGet() == 0) {
            mDatabase.close();
        }
    }

}
