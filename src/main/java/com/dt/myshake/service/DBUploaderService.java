/*
 * Uploads locally stored trigger recordings: it reads trigger rows from header_table and their
 * samples from waveform_table, turns each trigger into a JSON body, and POSTs it to a server URL.
 * Local rows are deleted once the server accepts them, or when they are stale or have nothing to
 * send. onStartCommand passes each intent to a background HandlerThread, where handleIntent
 * updates the shared mShouldUpload flag. When uploading is on and the sensor service is not in
 * state 3, handleIntent calls startUpload. HTTP outcomes come back through a callback that counts
 * down the rows still pending and stops the service for that startId when none remain.
 */
package com.dt.myshake.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.database.LocalDBAccess;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.formatter.BaseFormatter;
import com.dt.myshake.formatter.FormatterFactory;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.pojos.SensorPojo;
import com.dt.myshake.pojos.WaveformDataPojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DBUploaderService extends Service {

    /**
     * COMMAND_TAG carries START_UPLOAD_SERVICE, STOP_UPLOAD_SERVICE or MONITOR_STATUS_CHANGE, and
     * TRIGGER_TS_TAG can narrow a START to one trigger_time.
     */
    public static final String COMMAND_TAG = "command";
    public static final String TRIGGER_TS_TAG = "trigger_ts";
    public static final int START_UPLOAD_SERVICE = 0;
    public static final int STOP_UPLOAD_SERVICE = 1;
    public static final int MONITOR_STATUS_CHANGE = 2;
    /**
     * The STATUS_VALUE extra of a MONITOR_STATUS_CHANGE is stored straight into mShouldUpload, so
     * only MONITOR_STATUS_ON (1) lets an upload run.
     */
    public static final String STATUS_VALUE = "value";
    public static final int MONITOR_STATUS_ON = 1;
    public static final int MONITOR_STATUS_OFF = 0;
    public static final String SERVER_URL = "server_url";
    private static final String TAG = "DBUploaderService";
    // Trigger data older than three days is dropped instead of uploaded
    private static final long TTL_OFFSET = 259200000L;
    /**
     * Used whenever an intent has no SERVER_URL extra or an empty one.
     */
    private final static String mDefaultServerURL = App.getContext().getResources().getString(R.string.SDB_URL);
    private String mServerURL = "";
    private Looper mServiceLooper;
    private Handler mServiceHandler;
    private DatabaseManager mDBManager;
    private String deviceUUID;
    private RequestQueue mQueue;
    private BaseFormatter mFormatter;
    /**
     * A MONITOR_STATUS_CHANGE intent with no STATUS_VALUE yields -1, which matches this initial
     * value and is ignored as a repeat.
     */
    private int mShouldUpload = -1; //default value that indicates the first time intent
    private LocalDBAccess mDBAccess;

    @Override
    public void onCreate() {

        // Create new Thread
        HandlerThread thread = new HandlerThread("DBUploaderService Handler Thread",
                    Process.THREAD_PRIORITY_BACKGROUND
            );

        // The thread must be running before getLooper is called below, otherwise no looper is
        // available for the handler.
        thread.start();

        //Init DB
        mDBManager = DatabaseManager.getInstance(App.getContext());
        deviceUUID = Utils.getDefaultDeviceUuid(DBUploaderService.this);

        //setup HTTP queue
        mQueue = NetworkConnection.getInstance(getApplicationContext()).getRequestQueue();

        //init formatter
        mFormatter = new FormatterFactory(DBUploaderService.this).getFormatter();
        mFormatter.initialize();

        //instantiate local DB access class
        mDBAccess = LocalDBAccess.getInstance(this);

        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        // Every intent is handled in turn on this single background looper, so two handleIntent
        // calls never run at the same time.
        mServiceHandler = new Handler(mServiceLooper);

    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId)
    {
        //starting on a different thread
        mServiceHandler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        handleIntent(intent, startId);
                    }

                }
        );

        // With START_STICKY the system may restart the service with a null intent, which
        // handleIntent simply ignores.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // The service only works through startService intents; binding is rejected.
        throw new UnsupportedOperationException("Binding to DBUploaderService service is UnSupported ");
    }

    private void handleIntent(Intent intent, int startId) {


        if (intent == null)
            return;

        // A missing command extra gives -1, which falls to the default branch and stops the
        // service for this startId.
        int command = intent.getIntExtra(COMMAND_TAG, -1);
        // The URL is replaced on every intent, so each request built afterwards uses the URL from
        // the most recent intent.
        mServerURL = intent.getStringExtra(SERVER_URL);

        GlobalApplicationState gap = GlobalApplicationState.getInstance();
        StateMachineSensorService sensorService = (StateMachineSensorService) gap.getSensorService();
        // -1 tells startUpload to upload every header row rather than a single trigger.
        long currentTS = -1;

        if(mServerURL == null || mServerURL.isEmpty()) {
            mServerURL = mDefaultServerURL;
        }

        switch (command)
        {
            case START_UPLOAD_SERVICE:
                // Network and battery conditions are checked once per START, and the result
                // decides whether this and later status checks allow uploading.
                if(Utils.doNetworkAndBatteryCriteriaMeet(getBaseContext()))
                    mShouldUpload = MONITOR_STATUS_ON;
                else
                    mShouldUpload = MONITOR_STATUS_OFF;
                // Without the extra this stays -1, so the START covers all stored triggers.
                currentTS = intent.getLongExtra(TRIGGER_TS_TAG, -1);
                break;
            case MONITOR_STATUS_CHANGE:
                int value = intent.getIntExtra(STATUS_VALUE, -1);
                //nothing to do, received indication to same state
                if (mShouldUpload == value) {
                    stopSelf(startId);
                    return;
                }

                mShouldUpload = value;
                Log.d(TAG, "New Status Received # " + value);

                break;
            case STOP_UPLOAD_SERVICE:
            // STOP and any unknown command end this start request without changing mShouldUpload.
            default:
                stopSelf(startId);
                return;

        }

        boolean isSensorServiceInActiveState = false;
        // The sensor service being in state 3 blocks uploads even when mShouldUpload is on.
        if(sensorService != null && sensorService.getCurrentActiveState() == 3)
            isSensorServiceInActiveState = true;

        // stopSelf(startId) only stops the service if startId is the latest start request, so a
        // newer pending intent keeps it alive.
        if(mShouldUpload == MONITOR_STATUS_ON && !isSensorServiceInActiveState) {
            startUpload(currentTS, startId);
        }
        else
            stopSelf(startId);

    }

    @Override
    public void onDestroy() {
        // Intents queued but not yet handled are dropped before the background looper is ended and
        // the formatter released.
        mServiceHandler.removeCallbacksAndMessages(null);
        mServiceLooper.quit();
        mFormatter.destroy();

    }

    /**
     * triggerDataCounter starts at the number of matching header rows, and each row decrements it
     * once. Stale, empty and unmarshallable rows decrement it at once; posted rows decrement it in
     * the HTTP callback. Whichever decrement reaches zero stops the service. Example: with 3 rows,
     * 1 stale and 2 posted, the loop moves the counter 3→2, then the two responses move it 2→1→0,
     * and the last response calls stopSelf.
     */
    private synchronized void startUpload(long currentTS, int startId) {

        Cursor cursor = null;
        SQLiteDatabase db ;
        AtomicInteger triggerDataCounter = new AtomicInteger();
        boolean allDone = false;

        try {
            db = mDBManager.open(true);
            if (db == null)
                return;

            // -1 selects every header row; any other value selects only rows whose trigger_time
            // equals it, bound as a string.
            if (currentTS == -1) {
                cursor = db.rawQuery("SELECT * FROM header_table", new String[]{});
            } else {
                cursor = db.rawQuery("SELECT * FROM header_table WHERE trigger_time= ?", new String[]{currentTS+""});
            }


            triggerDataCounter.set(cursor.getCount());
            // With no matching rows no callback will ever stop the service, so it is stopped here.
            if(triggerDataCounter.get() == 0) {
                stopSelf(startId);
                return;
            }

            final int tt_index = cursor.getColumnIndexOrThrow("trigger_time");
            final int tf_index = cursor.getColumnIndexOrThrow("trigger_from");
            final int loc_lat_index = cursor.getColumnIndexOrThrow("loc_lat");
            final int loc_lng_index = cursor.getColumnIndexOrThrow("loc_lng");
            final int loc_alt_index = cursor.getColumnIndexOrThrow("loc_alt");
            final int loc_acc_index = cursor.getColumnIndexOrThrow("loc_acc");

            int curTriggerFrom;
            double lat, lng, alt, acc;
            Cursor waveform;

            //iterate over all the trigger table entries
            cursor.moveToFirst();
            Log.d(TAG, "Header Table entries # " + cursor.getCount());
            // One clock reading is taken for the whole pass, so every row is judged for staleness
            // against the same time.
            final long curSysTimeStamp = System.currentTimeMillis();

            do{
                final long curTriggerTimeStamp = cursor.getLong(tt_index);
                if(Constants.DEBUG_MODE)
                    Log.d(TAG, "curTriggerTimeStamp - " + curTriggerTimeStamp);

                // Example: a trigger 4 days old gives a difference of 345600000 ms, which is more
                // than 259200000 ms, so its data is deleted without being uploaded.
                if (isTriggerTSStale(curSysTimeStamp, curTriggerTimeStamp)) {
                    Log.d(TAG, "Current TS is stale : " + (curSysTimeStamp - curTriggerTimeStamp) + " > " + TTL_OFFSET);
                    mDBAccess.deleteWaveFormDataPoint(curTriggerTimeStamp, true, null);
                    // allDone is set only here, so when every row is stale the finally block stops
                    // the service. Rows handled in the other branches stop it through their own
                    // decrement.
                    if (triggerDataCounter.decrementAndGet() == 0)
                        allDone = true;
                    // In a do-while, continue jumps to the loop condition, so moveToNext still
                    // runs and the next row is processed.
                    continue;
                }

                //grab all the header table info
                curTriggerFrom = cursor.getInt(tf_index);
                lat = cursor.getDouble(loc_lat_index);
                lng = cursor.getDouble(loc_lng_index);
                alt = cursor.getDouble(loc_alt_index);
                acc = cursor.getDouble(loc_acc_index);

                //extract information from waveform table
                waveform = db.rawQuery("SELECT * FROM waveform_table WHERE trigger_time = ?"
                        + "ORDER BY timestamp ASC", new String[]{curTriggerTimeStamp+""});
                if (waveform != null && waveform.getCount() != 0) {

                    // Samples are copied out in the cursor's order, so the cursor can be closed
                    // before the HTTP response arrives.
                    ArrayList<SensorPojo> waveform_list = getSensorPojoListFromContentValuesArr(waveform);
                    WaveformDataPojo pojo = new WaveformDataPojo();
                    pojo.setWaveformDataPojo(deviceUUID, curTriggerTimeStamp, curTriggerFrom,
                            waveform_list, null, null, lat, lng, alt, acc);

                    //check if formatter is initialized or not
                    if(mFormatter.isInitialized() == false)
                        mFormatter.initialize();

                    String jsonStr = mFormatter.marshall(pojo);
                    // An empty result from marshall means there is nothing to post, and that case
                    // is handled by the else branch below.
                    if(!jsonStr.equals("")) {
                        if (Constants.DEBUG_MODE)
                            Log.d(TAG, "In Posting JSON " + currentTS + " startID : " + startId);

                        // The upload is recorded in analytics before the request is queued,
                        // whatever its outcome.
                        FirebaseAnalyticsProvider.getInstance().waveformUpload(
                            currentTS, startId, System.currentTimeMillis()
                        );
                        doHTTPPostWithJsonStringEncodedAsBody(jsonStr, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                // arg1 0 means the server answered successfully, and only then are
                                // this trigger's rows deleted. On failure (arg1 1) the rows stay
                                // for a later START, but the counter still drops so the service
                                // can stop.
                                if(message.arg1 == 0) {
                                    if(Constants.DEBUG_MODE)
                                        Log.d(TAG, "DELETING Records from both tables " + startId + " - " + currentTS);

                                    //delete the record from the table
                                    mDBAccess.deleteWaveFormDataPoint(curTriggerTimeStamp, true, null);
                                }

                                // The row that finishes last, in any branch, is the one that stops
                                // the service for this startId.
                                if(triggerDataCounter.decrementAndGet() == 0)
                                    stopSelf(startId);

                                return true;
                            }
                        });

                        // Closing here is allowed because the callback uses only
                        // curTriggerTimeStamp, not the waveform cursor.
                        waveform.close();
                    } else {
                        // A trigger whose JSON comes out empty is deleted rather than kept for
                        // another attempt.
                        Log.d(TAG, "DELETING Records from both tables " + startId + " - " + currentTS);
                        mDBAccess.deleteWaveFormDataPoint(curTriggerTimeStamp, true, null);
                        waveform.close();
                        if(triggerDataCounter.decrementAndGet() == 0)
                            stopSelf(startId);

                    }

                } else {
                    // A header row with no waveform rows is deleted and counted as finished
                    // without any request.
                    mDBAccess.deleteWaveFormDataPoint(curTriggerTimeStamp, true, null);

                    if(waveform != null)
                        waveform.close();
                    if(triggerDataCounter.decrementAndGet() == 0)
                        stopSelf(startId);
                }

            } while(!cursor.isClosed() && cursor.moveToNext());

            if(cursor != null)
                cursor.close();

        } catch(SQLiteException se) {
            // SQLite errors are logged and reported to analytics. The service is stopped here only
            // if allDone was already set.
            Log.d(TAG, "Error during startUpload() !");
            FirebaseAnalyticsProvider.getInstance().waveformError(
                "SQL error", currentTS, startId, System.currentTimeMillis()
            );

        } finally {
            if(cursor != null)
                cursor.close();

            if(allDone)
                stopSelf(startId);
        }


    }

    /**
     * The outcome goes to msgCallback in arg1: 0 on a success response, 1 on a Volley error or an
     * empty body. The empty-body case calls back at once, without a request.
     */
    private void doHTTPPostWithJsonStringEncodedAsBody(final String httpPostBody,
                                                       final Handler.Callback msgCallback) {

        // No body to send: report back without making a request
        if(httpPostBody == null || httpPostBody.equals("")) {
            Log.d(TAG, "Post Body is null - return");
            Message failure = new Message();
            failure.arg1 = 1;
            msgCallback.handleMessage(failure);
            return;
        }

        // mServerURL is read when the request is built, so the URL from the latest handled intent
        // is used.
        StringRequest PostReq = new StringRequest(Request.Method.POST, mServerURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (Constants.DEBUG_MODE)
                            Log.d(TAG, "SUCCESS => " + response);
                        Message msg = new Message();
                        msg.arg1 = 0;

                        // Run the callback
                        msgCallback.handleMessage(msg);
                    }
                },
                //Create an error listener to handle errors appropriately.
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.d(TAG, "ERROR => " + error.getMessage());

                        Message msg = new Message();
                        msg.arg1 = 1;

                        // Run the callback
                        msgCallback.handleMessage(msg);
                    }
                }) {

            // Pass the string body when building the request send
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is encoded with the platform default charset.
                return httpPostBody.getBytes();
            }

            // Set the content type when building the request send
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        //Set retry policy for request
        PostReq.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                0, //0 -- no retry
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );


        //Add the request to the RequestQueue.
        mQueue.add(PostReq);

    }

    /**
     * Returns null for a null or empty cursor, otherwise one SensorPojo per row starting from the
     * first. A missing column makes getColumnIndex return -1.
     */
    private ArrayList<SensorPojo> getSensorPojoListFromContentValuesArr(Cursor waveform_data) {

        if (waveform_data == null || waveform_data.getCount() == 0)
            return null;

        ArrayList<SensorPojo> wavePojoList = new ArrayList<>();

        final int ts_index = waveform_data.getColumnIndex("timestamp");
        final int x_index = waveform_data.getColumnIndex("x");
        final int y_index = waveform_data.getColumnIndex("y");
        final int z_index = waveform_data.getColumnIndex("z");

        waveform_data.moveToFirst();
        long ts = -1;
        double x = 0, y = 0, z = 0;
        do {

            ts = waveform_data.getLong(ts_index);
            x = waveform_data.getDouble(x_index);
            y = waveform_data.getDouble(y_index);
            z = waveform_data.getDouble(z_index);

            //creates a new instance
            SensorPojo tmp = new SensorPojo(ts, x, y, z);
            wavePojoList.add(tmp);

            // The advance happens at the end of the body and is checked with isAfterLast, so a
            // one-row cursor yields exactly one entry.
            waveform_data.moveToNext();
        } while(!waveform_data.isClosed() && !waveform_data.isAfterLast());


        return wavePojoList;
    }

    private boolean isTriggerTSStale(long curSysTime, long trigger_ts) {
        // The comparison is strictly greater, so a trigger exactly TTL_OFFSET old is still
        // uploaded.
        return (curSysTime - trigger_ts) > TTL_OFFSET;
    }

}
