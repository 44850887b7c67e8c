/*
 * LocalDBAccess writes trigger headers to header_table and sensor points to waveform_table in
 * SQLite, running the writes on a shared thread pool and reporting completion on the main looper.
 * Each task opens the database through the shared DatabaseManager and does its work in a
 * transaction. In its finally block it ends the transaction and closes the manager, then posts a
 * message that LocalHandler turns into an onDone call. getInstance must run before any other call,
 * because it sets sDBManager and every task uses it. The two doBulkInsertOfWaveFormDPs methods can
 * also be called directly, and they then run on the caller's thread.
 */
package com.dt.myshake.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.pojos.TriggerDataPojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class starts data exchange threads to write data to local DB. It should
 * only be called as a singleton, and will implicitly reuse a single
 * DatabaseManager throughout the DB calls.
 */
public class LocalDBAccess {

    /**
     * Completion hook for every write in this class. LocalHandler calls onDone on the main thread.
     * Every caller here passes no data, so result arrives as null.
     */
    public static interface ILocalDBCalBack {
        /**
         * The method which will be called when task is done.
         *
         * @param result      The result of the operation.
         */
        void onDone(Object result);
    }

    private static final String TAG = "LocalDBAccess";

    /**
     * The only message code notifyCallBack sends and the only one handleMessage handles; messages
     * with any other code are ignored.
     */
    private static final int MESSAGE_ON_DONE = 1;

    /**
     * Set on the first getInstance call and returned unchanged after that.
     */
    private static LocalDBAccess sInstance;
    /**
     * Created lazily by getLocalHandler under the class lock, so all worker threads post to the
     * same main-looper handler.
     */
    private static LocalHandler sHandler;

    /**
     * Shared by all tasks, which pair one open(true) with one close() each; it is null until
     * getInstance has run.
     */
    private static DatabaseManager sDBManager;

    /**
     * Pool sizing follows the core count. For example, 4 processors give 5 core threads and at
     * most 9 threads in all. Threads above the core count exit after 1 idle second.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int LOCAL_DB_CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int LOCAL_DB_MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int LOCAL_DB_KEEP_ALIVE = 1;

    /**
     * Names the pool threads "LocalDBAccess #1", "#2" and so on. The counter is atomic because the
     * pool may create threads from several callers at once.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "LocalDBAccess #" + mCount.getAndIncrement());
        }
    };

    /**
     * Bounded at 128 queued tasks. ThreadPoolExecutor adds threads beyond the core size only once
     * this queue is full. When the queue and all maximum threads are busy, execute rejects the
     * task with RejectedExecutionException under the default policy.
     */
    private static final BlockingQueue<Runnable> sLocalDBPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    private static final Executor LOCAL_DB_POOL_EXECUTOR = new ThreadPoolExecutor(
            LOCAL_DB_CORE_POOL_SIZE, LOCAL_DB_MAXIMUM_POOL_SIZE, LOCAL_DB_KEEP_ALIVE,
            TimeUnit.SECONDS, sLocalDBPoolWorkQueue, sThreadFactory);

    /**
     * Carries a callback and its varargs data from a worker thread to the main-thread handler
     * inside Message.obj.
     */
    private static class LocalTaskResult {
        final ILocalDBCalBack mCallback;
        final Object[] mData;

        LocalTaskResult(ILocalDBCalBack cb, Object... data) {
            mCallback = cb;
            mData = data;
        }
    }

    /**
     * Locking on the class ensures that two worker threads finishing at once do not each create a
     * handler.
     */
    private static Handler getLocalHandler() {
        synchronized (LocalDBAccess.class) {
            if (sHandler == null) {
                sHandler = new LocalHandler();
            }
            return sHandler;
        }
    }

    /**
     * Bound to the main looper, so onDone runs on the UI thread whichever thread posted the
     * result.
     */
    private static class LocalHandler extends Handler {
        public LocalHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            LocalTaskResult result = (LocalTaskResult) msg.obj;
            switch (msg.what) {
                case MESSAGE_ON_DONE:
                    // notifyCallBack(cb, null) passes a null array rather than an array holding
                    // null, so this branch is the one normally taken. Otherwise only the first
                    // data element is delivered.
                    if (result.mData == null) {
                        result.mCallback.onDone(null);
                    } else {
                        result.mCallback.onDone(result.mData[0]);
                    }
                    break;
            }
        }
    }

    /**
     * Wraps the callback and data in a message for the main handler and returns at once, without
     * waiting for onDone.
     */
    private void notifyCallBack(ILocalDBCalBack cb, Object... data) {
        getLocalHandler().obtainMessage(MESSAGE_ON_DONE,
                new LocalTaskResult(cb, data)).sendToTarget();
    }

    /**
     * A named class because deleteWaveFormDataPoint runs it either on the pool or on the calling
     * thread's looper.
     */
    private class DeleteRunnable implements Runnable {

        private long triggerTimeStamp;
        private ILocalDBCalBack callback;

        public DeleteRunnable(long triggerTimeStamp, ILocalDBCalBack callback) {
            this.triggerTimeStamp = triggerTimeStamp;
            this.callback = callback;
        }

        @Override
        public void run() {
            SQLiteDatabase database = sDBManager.open(true);
            database.beginTransaction();
            try {
                // The trigger time is bound as a string argument. A rawQuery cursor runs its
                // statement only when first moved, so the moveToFirst below is what actually
                // carries out the delete.
                Cursor c = database.rawQuery("DELETE " + "FROM " + " " + "header_table" + " WHERE trigger_time= ?",
                        new String[]{"" + triggerTimeStamp});
                c.moveToFirst();
                c.close();
                database.setTransactionSuccessful();
                if (Constants.DEBUG_MODE) Log.d(TAG, "delete Row From HeaderTable  - "
                        + triggerTimeStamp);
            } catch (SQLiteException sqle) {
                // the callback is still notified below
            } finally {
                // Reaching endTransaction without setTransactionSuccessful, after an
                // SQLiteException, rolls the delete back. An IllegalStateException from
                // endTransaction is printed and swallowed.
                if (database != null) {
                    try {
                        database.endTransaction();
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
                if (sDBManager != null) {
                    sDBManager.close();
                }
            }
            // The callback fires whether the delete succeeded or failed; it cannot tell the two
            // apart, since its result is always null.
            if (callback != null) {
                notifyCallBack(callback, null);
            }
        }
    }


    private LocalDBAccess() {
        /* Cannot be instantiated! */
    }

    /**
     * The first call creates the instance and fetches the DatabaseManager using the App context,
     * not the context passed in.
     */
    public static LocalDBAccess getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocalDBAccess();

            sDBManager = DatabaseManager.getInstance(App.getContext());
        }
        return sInstance;
    }


    /**
     * Insert trigger header for a test (aka triggered, false positive, etc.)
     *
     * @param msg TriggerDataPojo deserialized from response
     * @param cb  callback on insert
     */
    public void addWaveFormTriggerHeader(final TriggerDataPojo msg, final ILocalDBCalBack cb) {
        // A null trigger is logged and the method returns without running a task or calling the
        // callback.
        if (msg == null) {
            Log.e(TAG, "Trigger Data is NULL!. return!");
            return;
        }
        LOCAL_DB_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the database is opened off the caller's thread.
                SQLiteDatabase database = sDBManager.open(true);
                ContentValues contentValues = new ContentValues();
                contentValues.put("trigger_time", msg.getTt());
                contentValues.put("trigger_from", msg.getTf());
                // Location values are widened to double before they are stored in the loc_
                // columns.
                contentValues.put("loc_lat", (double) msg.getLocation().getLatitude());
                contentValues.put("loc_lng", (double) msg.getLocation().getLongitude());
                contentValues.put("loc_alt", (double) msg.getLocation().getAltitude());
                contentValues.put("loc_acc", (double) msg.getLocation().getAccuracy());
                try {
                    database.beginTransaction();
                    database.insert("header_table", null, contentValues);
                    database.setTransactionSuccessful();
                } catch (NullPointerException npe) {
                    Log.e(TAG, npe.getMessage());
                } catch (SQLiteException sqle) {
                    Log.e(TAG, "Ooops Error inserting new Trigger TS ");
                } finally {
                    // All cleanup and the callback sit in finally, so cb is notified even when the
                    // insert failed.
                    if (database != null) {
                        database.endTransaction();
                    }
                    if (sDBManager != null) {
                        sDBManager.close();
                    }
                    if (cb != null) {
                        notifyCallBack(cb, null);
                    }
                }
            }
        });
    }


    /**
     * Add waveform data points to waveform_table - may add only a portion
     * of data points in specified array. NOTE: Assumes that the
     * corresponding waveform trigger header already exists in header_table!
     *
     * @param sensorValues     array of sensor data points
     * @param triggerTimeStamp triggerTimeStamp in ms since epoch
     * @param fromIndex        index in sensorValues of 1st point to be added
     * @param endIndex         (exclusive) index in sensorValues of last point to added
     * @param cb               callback on insert
     */
    public void addWaveFormDataPoints(
            final SensorContentValues[] sensorValues, final long triggerTimeStamp,
            final int fromIndex, final int endIndex,
            final ILocalDBCalBack cb) {
        // The bulk insert and then the callback both run on one pool thread, so the callback fires
        // only after the insert has returned.
        LOCAL_DB_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                doBulkInsertOfWaveFormDPs(sensorValues, triggerTimeStamp, fromIndex, endIndex);
                if (cb != null) {
                    notifyCallBack(cb, null);
                }
            }
        });
    }


    /**
     * Add waveform data points to waveform_table. NOTE: Assumes that the
     * corresponding waveform trigger header already exists in header_table!
     *
     * @param sensorValues     list of sensor data points
     * @param triggerTimeStamp triggerTimeStamp in ms since epoch
     * @param cb               callback on insert
     * @see LocalDBAccess#addWaveFormDataPoints(SensorContentValues[],
     * long, int, int, ILocalDBCalBack)
     */
    public void addWaveFormDataPoints(final List<SensorContentValues> sensorValues,
                                      final long triggerTimeStamp, final ILocalDBCalBack cb) {
        // Same as the array variant, but covers the whole list with no index range.
        LOCAL_DB_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                doBulkInsertOfWaveFormDPs(sensorValues, triggerTimeStamp);
                if (cb != null) {
                    notifyCallBack(cb, null);
                }
            }
        });
    }


    /**
     * Delete the trigger header with the given trigger time from header_table.
     *
     * @param triggerTimeStamp triggerTimeStamp in ms since epoch
     * @param onMainThread     set true if known to be called from a thread with a looper;
     *                         the delete is then posted there instead of the pool
     * @param cb               callback on delete
     */
    public void deleteWaveFormDataPoint(
            final long triggerTimeStamp, boolean onMainThread,
            final ILocalDBCalBack cb) {
        // The runnable is built before the branch so both paths run the same delete and callback
        // logic.
        Runnable deleteRunnable = new DeleteRunnable(triggerTimeStamp, cb);
        if (onMainThread) {
            // new Handler() binds to the current thread's looper, so the delete runs later on that
            // same thread, such as the main thread. The calling thread must therefore have a
            // looper.
            new Handler().post(deleteRunnable);
        } else {
            LOCAL_DB_POOL_EXECUTOR.execute(deleteRunnable);
        }
    }


    /**
     * Insert waveform data points associated with trigger
     *
     * @param sensorValues       array of sensor data points
     * @param triggerTimeStampMS triggerTimeStampMS in ms since epoch
     * @param fromIndex          index to start insert (inclusive)
     * @param endIndex           index to end insert (exclusive)
     * @return number of items inserted into waveform_table
     */
    public int doBulkInsertOfWaveFormDPs(
            SensorContentValues[] sensorValues, long triggerTimeStampMS,
            int fromIndex, int endIndex) {
        // Opened on whatever thread calls this. The pool callers run it on a worker, but a direct
        // call runs it on the caller's thread.
        SQLiteDatabase database = sDBManager.open(true);
        int nInserted = 0;
        try {
            // Non-exclusive (immediate) mode takes the write lock while still letting other
            // connections read during the batch.
            database.beginTransactionNonExclusive();

            // Compiled once and re-bound for each point, so the loop reuses one prepared
            // statement.
            SQLiteStatement sqlStatement = database.compileStatement("INSERT INTO waveform_table (trigger_time, timestamp, sensor_type, x, y, z) VALUES (?,?,?,?,?,?);");


            // Covers indices fromIndex up to but not including endIndex; for example, 2 and 5
            // insert indices 2, 3 and 4. If endIndex exceeds the array length (say 5 with length
            // 4), the loop stops before inserting anything.
            while (fromIndex < endIndex) {
                if (endIndex > sensorValues.length) {
                    break;
                }
                // Null slots are skipped but still advance the index.
                SensorContentValues v = sensorValues[fromIndex];
                if (v == null) {
                    fromIndex++;
                    continue;
                }

                try {
                    // state 0 ends the data, -1 marks a point to skip
                    int state = v.getAsInt("state");
                    // Points already inserted before a state-0 point are still committed, because
                    // the loop only breaks and setTransactionSuccessful still runs.
                    if (state == 0) {
                        break;
                    } else if (state == -1) {
                        fromIndex++;
                        continue;
                    }

                    // A missing key unboxes null and throws NullPointerException. That escapes to
                    // the outer catch at the end, which skips setTransactionSuccessful, so the
                    // whole batch rolls back.
                    long timestamp = v.getAsLong("Timestamp");
                    float x = v.getAsFloat("ACC_X");
                    float y = v.getAsFloat("ACC_Y");
                    float z = v.getAsFloat("ACC_Z");

                    try {
                        sqlStatement.bindLong(1, triggerTimeStampMS);
                        sqlStatement.bindLong(2, timestamp);
                        // sensor_type is always stored as 0. Float readings are widened and bound
                        // as doubles.
                        sqlStatement.bindLong(3, 0L);
                        sqlStatement.bindDouble(4, x);
                        sqlStatement.bindDouble(5, y);
                        sqlStatement.bindDouble(6, z);

                        // executeInsert returns -1 when no row was added and the row id otherwise,
                        // so only successful inserts are counted.
                        long result = sqlStatement.executeInsert();
                        if (result == -1) {
                            if (Constants.DEBUG_MODE)
                                Log.d(TAG, "unable to insert the record!");
                        } else {
                            nInserted++;
                        }
                    } catch (SQLiteException sqle) {
                        if (Constants.DEBUG_MODE) {
                            Log.d(TAG, "Couldn't insert sensorValue:\nTimestamp: " + v.getAsLong("Timestamp") +
                                    "\nX: " + v.getAsFloat("ACC_X") + "\nY: " + v.getAsFloat("ACC_Y") + "\nZ:" + v.getAsFloat("ACC_Z"));
                            Log.e(TAG, "Error inserting row in SQL: " + sqle.getMessage());
                            sqle.printStackTrace();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                } catch (SQLiteException sqle) {
                    if (Constants.DEBUG_MODE) {
                        Log.d(TAG, "Couldn't insert sensorValue:\nTimestamp: " + v.getAsLong("Timestamp") +
                                "\nX: " + v.getAsFloat("ACC_X") + "\nY: " + v.getAsFloat("ACC_Y") + "\nZ:" + v.getAsFloat("ACC_Z"));
                        Log.e(TAG, "Error inserting row in SQL: " + sqle.getMessage());
                        sqle.printStackTrace();
                    }
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }

                // Reached after a bound insert or a caught exception, so a failing point does not
                // stop the loop.
                fromIndex += 1;
            }

            sqlStatement.close();
            // Marks the batch for commit; the actual commit happens in endTransaction in the
            // finally block.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Catches any Exception, such as an unboxing failure, so this variant returns its
            // count instead of throwing.
            Log.e(TAG, "Couldn't insert sensorValues of length " + sensorValues.length);
            e.printStackTrace();
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
            }
            if (sDBManager != null) {
                sDBManager.close();
            }
        }
        // Counts rows the statement reported as inserted.
        return nInserted;
    }

    /**
     * Same row rules as the array variant over a whole list. Here the outer catch takes only
     * SQLiteException, so a missing key's NullPointerException propagates to the caller after
     * finally rolls back and closes. On the pool path the callback is then skipped.
     */
    public int doBulkInsertOfWaveFormDPs(List<SensorContentValues> sensorValues, long triggerTimeStampMS) {
        SQLiteDatabase database = sDBManager.open(true);
        int nInserted = 0;
        try {
            database.beginTransactionNonExclusive();

            SQLiteStatement sqlStatement = database.compileStatement("INSERT INTO waveform_table (trigger_time, timestamp, sensor_type, x, y, z) VALUES (?,?,?,?,?,?);");

            // Unlike the array variant there is no index bookkeeping: continue and break act
            // directly on the for-each loop.
            for (SensorContentValues v : sensorValues) {
                if (v == null) {
                    continue;
                }

                try {
                    // state 0 ends the data, -1 marks a point to skip
                    int state = v.getAsInt("state");
                    if (state == 0) {
                        break;
                    } else if (state == -1) {
                        // Points in state -1 are skipped and later points are still processed.
                        continue;
                    }

                    try {
                        // Reading the values inside the inner try does not help with missing keys,
                        // since that try catches only SQLiteException.
                        long timestamp = v.getAsLong("Timestamp");
                        float x = v.getAsFloat("ACC_X");
                        float y = v.getAsFloat("ACC_Y");
                        float z = v.getAsFloat("ACC_Z");

                        sqlStatement.bindLong(1, triggerTimeStampMS);
                        sqlStatement.bindLong(2, timestamp);
                        // sensor_type is fixed at 0, as in the array variant.
                        sqlStatement.bindLong(3, 0L);
                        sqlStatement.bindDouble(4, x);
                        sqlStatement.bindDouble(5, y);
                        sqlStatement.bindDouble(6, z);

                        long result = sqlStatement.executeInsert();
                        if (result == -1) {
                            if (Constants.DEBUG_MODE)
                                Log.d(TAG, "unable to insert the record!");
                        } else {
                            nInserted++;
                        }
                    } catch (SQLiteException sqle) {
                        if (Constants.DEBUG_MODE) {
                            Log.d(TAG, "Couldn't insert sensorValue:\nTimestamp: " + v.getAsLong("Timestamp") +
                                    "\nX: " + v.getAsFloat("ACC_X") + "\nY: " + v.getAsFloat("ACC_Y") + "\nZ:" + v.getAsFloat("ACC_Z"));
                            Log.e(TAG, "Error inserting row in SQL: " + sqle.getMessage());
                            sqle.printStackTrace();
                        }
                    }
                } catch (SQLiteException sqle) {
                    if (Constants.DEBUG_MODE) {
                        Log.d(TAG, "Couldn't insert sensorValue:\nTimestamp: " + v.getAsLong("Timestamp") +
                                "\nX: " + v.getAsFloat("ACC_X") + "\nY: " + v.getAsFloat("ACC_Y") + "\nZ:" + v.getAsFloat("ACC_Z"));
                        Log.e(TAG, "Error inserting row in SQL: " + sqle.getMessage());
                        sqle.printStackTrace();
                    }
                }
            }

            sqlStatement.close();
            // Reached after a break on state 0 as well, so the points inserted before it are kept.
            database.setTransactionSuccessful();
        } catch (SQLiteException sqle) {
            // The size is logged only in debug mode, but the stack trace is printed in every case.
            if (Constants.DEBUG_MODE)
                Log.d(TAG, "Couldn't insert sensorValues of length " + sensorValues.size());
            sqle.printStackTrace();
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
            }
            if (sDBManager != null) {
                sDBManager.close();
            }
        }
        // Counts rows inserted before any commit or rollback, so it can be nonzero even when the
        // transaction was rolled back.
        return nInserted;
    }
}
