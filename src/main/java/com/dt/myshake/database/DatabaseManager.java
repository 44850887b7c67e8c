package com.dt.myshake.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide holder of the two shared connections: the sensor database (header and waveform
 * tables) through open and close, and the UI database (log, notification and message tables)
 * through openUI and closeUI. Each is reference-counted on its own, like DatabaseHBManager.
 */
public final class DatabaseManager {

    // Debug tag for error checking and log messages
    private static final String TAG = DatabaseManager.class.getSimpleName();
    private static DatabaseManager mInstance;

    // How many threads want to access each database and what are our current database objects
    private final AtomicInteger mRefCount = new AtomicInteger();
    private final AtomicInteger mUIRefCount = new AtomicInteger();
    private static DatabaseHelper mDbHelper;
    private static DatabaseUIHelper mDbUIHelper;
    private SQLiteDatabase mDatabase;
    private SQLiteDatabase mUIDatabase;

    /**
     * Only the first call's Context builds the helpers. Contexts passed to later calls are ignored.
     */
    public static synchronized DatabaseManager getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
            mDbHelper = new DatabaseHelper(ctx, true, DatabaseContract.DATABASE_VERSION);
            mDbUIHelper = new DatabaseUIHelper(ctx, true, DatabaseContract.DATABASE_UI_VERSION);
        }
        return mInstance;
    }

    /**
     * Only the call that raises the count to 1 opens the sensor database. Each call must be
     * matched by one close.
     */
    public synchronized SQLiteDatabase open(boolean writeAble) {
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

    /**
     * Same as open, for the UI database. Each call must be matched by one closeUI.
     */
    public synchronized SQLiteDatabase openUI(boolean writeAble) {
        if (mUIRefCount.incrementAndGet() == 1) {
            mUIDatabase = writeAble ? mDbUIHelper.getWritableDatabase() :
                                      mDbUIHelper.getReadableDatabase();
        }
        return mUIDatabase;
    }

    public synchronized void closeUI() {
        if (mUIRefCount.decrementAndGet() == 0) {
            mUIDatabase.close();
        }
    }

}
