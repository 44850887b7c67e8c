/*
 * Exposes one SQLite table of sensor readings (timestamp, accelerometer, magnetometer, location
 * and state) through Android's content-provider interface. A DatabaseHelper created in onCreate
 * owns the "sensors.db" file, and every operation asks it for a readable or writable database.
 * getType, delete and update accept only the exact CONTENT_URI. Writes notify observers of the URI
 * so that cursors from query, which register for that URI, can refresh. Single inserts throttle
 * these notifications, while bulkInsert wraps all rows in one transaction and notifies once.
 */
package com.dt.myshake.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class SensorContentProvider extends ContentProvider {

    private static final String TAG = "TSensorProvider";

    // content provider database version
    // MUST be updated for any schema changes
    private final static int DATABASE_VERSION = 2;

    // array of all data columns
    public final static String[] READ_EVENT_PROJECTION = new String[]{
            "_id",
            "Timestamp",
            "ACC_X",
            "ACC_Y",
            "ACC_Z",
            "MAG_X",
            "MAG_Y",
            "MAG_Z",
            "MAG_HEADING",
            "LOC_LAT",
            "LOC_LON",
            "LOC_ALT",
            "state"
    };

    /**
     * Set in onCreate; every other method relies on it being non-null.
     */
    private DatabaseHelper mOpenHelper;

    // Track the number and time of previous inserts so that notifyChange
    // is only called once enough inserts have accumulated or enough time has elapsed
    private int insertCount;
    /**
     * Wall-clock milliseconds of the previous successful insert; it starts at 0, so the very first
     * insert always sees a gap far above 500 ms and notifies.
     */
    private long lastInsert;

    @Override
    public boolean onCreate() {
        Log.d(TAG, "Created database helper");
        mOpenHelper = new DatabaseHelper(getContext());

        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only the exact collection URI matches, so a row URI built by insert, such as
        // CONTENT_URI/5, throws here.
        if (uri.equals(Constants.CONTENT_URI)) {
            return "vnd.android.cursor.dir/vnd.dt.droidshake.sensor";
        }

        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int count;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        if (uri.equals(Constants.CONTENT_URI)) {
            count = db.delete("SensorEvents", where, whereArgs);
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified even when no row matched and count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        rowId = db.insertOrThrow("SensorEvents", null, values);

        if (rowId > 0) {
            // The gap is measured from the previous insert, not from the last notification. With
            // steady inserts every 10 ms the gap never passes 500 ms, so the count rule alone
            // fires: the count is 1 right after a notifying insert and reaches 100 after 99 more,
            // so every 100th insert notifies.
            if ((insertCount >= 100) || ((System.currentTimeMillis() - lastInsert) > 500L)) {
                getContext().getContentResolver().notifyChange(uri, null);
                insertCount = 0;
            }
            lastInsert = System.currentTimeMillis();
            insertCount++;

            // Appends the new id as a path segment, e.g. row 5 becomes CONTENT_URI/5.
            Uri rowUri = Uri.withAppendedPath(uri, Long.toString(rowId));
            return rowUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int length = values.length;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        try {
            // The finally block's endTransaction commits only if setTransactionSuccessful was
            // reached; any earlier throw rolls back every row of this call.
            db.beginTransaction();

            DatabaseUtils.InsertHelper inserter = new DatabaseUtils.InsertHelper(db, "SensorEvents");
            try {
                for (int i = 0; i < length; i++) {
                    // InsertHelper signals failure with -1 instead of throwing, so the check turns
                    // it into an exception that skips setTransactionSuccessful.
                    if (inserter.insert(values[i]) == -1) {
                        throw new SQLException("Failed to insert row into " + uri);
                    }
                }
            } finally {
                inserter.close();
            }

            db.setTransactionSuccessful();

            getContext().getContentResolver().notifyChange(uri, null);
            return length;
        } catch (SQLException e) {
            // Any SQLException from the loop is rethrown as a new one carrying only this message.
            throw new SQLException("Failed to bulk insert rows into " + uri);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The table is fixed regardless of the URI, so any URI routed here reads SensorEvents.
        qb.setTables("SensorEvents");

        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null /*groupBy*/, null /*having */, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int count;
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        if (uri.equals(Constants.CONTENT_URI)) {
            count = db.update("SensorEvents", values, where, whereArgs);
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /* Method that queries the database to get the exact number of entries
     */
    public long getRowCount() {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        // Counts rows in SensorEvents; this is not part of the ContentProvider interface, so only
        // code holding this instance can call it.
        return (DatabaseUtils.queryNumEntries(db, "SensorEvents"));
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "sensors.db", null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // On a new file the helper has not stored the version yet when onCreate runs, so this
            // is 0 and the index becomes timestamp_idx0.
            createDatabase(db, db.getVersion());
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // Renaming frees the SensorEvents name at once so createDatabase can run immediately.
            // The renamed table keeps its old index (e.g. timestamp_idx0), and the version suffix
            // on the new one (timestamp_idx2 here) keeps the names distinct.
            db.execSQL("ALTER TABLE SensorEvents RENAME TO DROP_SensorEvents");

            // The drop runs on its own thread using the same database object after onUpgrade has
            // returned.
            Thread dropThread = new Thread() {
                public void run() {
                    Log.i(TAG, "Dropping table DROP_SensorEvents");
                    db.execSQL("DROP TABLE IF EXISTS DROP_SensorEvents");
                    Log.i(TAG, "Done removing existing data");
                }
            };
            dropThread.start();

            createDatabase(db, newVersion);
        }

        private void createDatabase(SQLiteDatabase db, int dbVersion) {
            Log.i(TAG, "Creating table SensorEvents");
            db.execSQL("CREATE TABLE SensorEvents ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Timestamp INTEGER, " +
                    "ACC_X REAL, " +
                    "ACC_Y REAL, " +
                    "ACC_Z REAL, " +
                    "NORM_VALUE REAL, " +
                    "MAG_X REAL, " +
                    "MAG_Y REAL, " +
                    "MAG_Z REAL, " +
                    "MAG_TS REAL, " +
                    "MAG_HEADING REAL, " +
                    "LOC_LAT REAL, " +
                    "LOC_LON REAL, " +
                    "LOC_ALT REAL, " +
                    "LOC_TS REAL, " +
                    "state INTEGER" +
                    ");");

            Log.i(TAG, "Creating index timestamp_idx" + dbVersion);
            db.execSQL("CREATE INDEX timestamp_idx" + dbVersion + " ON SensorEvents (Timestamp);");
        }
    }
}
