/*
 * Reads accelerometer and magnetometer samples, writes each one into a ring of 50 caches of 100
 * slots, and runs an earthquake-detection state machine over that stream: SteadyState, then
 * TriggerState, then PreProcessingState in ANN mode, then StreamingState, then back to
 * SteadyState. Each state reports its end through a callback such as steadyFinished,
 * triggerFinished, preProcessingFinished or streamingFinished, and the STA/LTA detector reports
 * through staltaTriggered; each callback installs the next state. processAccelerometerEvent
 * compares the current state with lastState to spot a transition. On entering streaming it sends a
 * trigger message and uploads the cached ring; while streaming it bulk-uploads each full cache.
 * Heartbeats go to the server hourly and on state changes. onStartCommand must load the options,
 * build the caches, start the uploader and build STALTA before any sample is processed.
 */
package com.dt.myshake.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvanex.coords.Coordinates;
import com.dt.myshake.alarmscheduler.DBMonitorAlarmReceiver;
import com.dt.myshake.alarmscheduler.NTPAlarmReceiver;
import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.algorithms.stalta.STALTA;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.firebase.FirebaseConfigChange;
import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.messageevents.GPSLocUpdateMessageEvent;
import com.dt.myshake.messageevents.SignInMessageEvent;
import com.dt.myshake.messageevents.StateMachineMessageEvent;
import com.dt.myshake.pojos.LocationPojo;
import com.dt.myshake.pojos.TriggerDataPojo;
import com.dt.myshake.policy.WakeLockPolicy;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.ann.ANNLoader;
import com.dt.myshake.service.states.PreProcessingState;
import com.dt.myshake.service.states.State;
import com.dt.myshake.service.states.SteadyState;
import com.dt.myshake.service.states.StreamingState;
import com.dt.myshake.service.states.TriggerState;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.dt.myshake.upload.AbstractUploader;
import com.dt.myshake.upload.UploaderFactory;
import com.dt.myshake.utils.NetworkAndBatteryMonitor;
import com.dt.myshake.utils.PowerConnectionReceiver;
import com.dt.myshake.utils.ServerUtilities;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Android service that holds the sensor ring and the state machine; the State objects call back
 * into it through SensorService, and STALTA calls back through STALTAListener.
 */
public class StateMachineSensorService extends Service implements SensorService, STALTA.STALTAListener {
    /*
        This is MyShake's state machine.
     */
    private static final String TAG = "StateMachineService";
    /**
     * Slots per cache. Together with NUM_CACHES the ring holds 5000 samples, which is 200 s at 25
     * samples per second. The caches are built from these values in onStartCommand, so changing
     * them afterwards breaks the index arithmetic in getPGA, nextEvent and fillTwoLastSeconds.
     */
    public static int CACHE_SIZE = 100;
    public static int NUM_CACHES = 50;
    /**
     * Fallback rate when the preference period is 0, and the centre of the band that rate
     * re-estimation leaves alone: estimates of 24, 25 or 26 keep the current rate.
     */
    private static final int MINIMUM_SAMPLEING_RATE = 25;
    /**
     * Number of sample intervals averaged after accuracyChanged before a new rate is computed.
     */
    private static final int SAMPLEING_ADJUSTMENT_NUM = 100;
    private static boolean isRunning = false;
    /**
     * One hour in milliseconds (3,600,000), the delay between periodic heartbeats.
     */
    private static final int HEARTBEAT_TIME = 60 /*min*/ * 60 /*sec*/ * 1000 /*ms*/;
    /**
     * For the first 2100 ms after startTime, getPGA returns the stored pga field instead of
     * scanning the ring, which may still hold only zeroed slots.
     */
    private static final int INITIAL_STARTUP_TIME = 2100;
    /**
     * Every slot is pre-filled with these keys set to 0, so getPGA's getAsLong and getAsFloat
     * reads find a value even before the ring has been filled. MAG_TS and LOC_TS are not in this
     * list; they are written per sample.
     */
    private static final String[] FIELDS = {"Timestamp", "ACC_X", "ACC_Y",
            "ACC_Z", "MAG_X", "MAG_Y", "MAG_Z",
            "MAG_HEADING",
            "LOC_LAT", "LOC_LON", "LOC_ALT",
            "NORM_VALUE", "state"};
    private final int NOTIFICATION_ID = 1001;
    /**
     * Samples per second. It is derived from the microsecond period preference and may be replaced
     * by the measured estimate in processAccelerometerEvent.
     */
    private int rate;
    private GlobalApplicationState appState;
    // Sampling/uploading intervals
    private int steadyTime, streamingTime;
    /**
     * State for rate re-estimation. accuracyChanged arms the flag, and processAccelerometerEvent
     * accumulates the intervals and resets it.
     */
    int adjustedSamplingRate = 0;
    long lastTs = 0;
    boolean calculateNewSamplingRate = false;
    int sampleCount = 0;
    /**
     * Length in ms of a timed streaming session taken from upload_period. A value of zero or less
     * means no timed session; streamingFinished sets it back to -1.
     */
    private long periodTime;
    /**
     * 1, 2 or 3, taken from logicMode. It selects whether samples go straight to the state (1) or
     * through STALTA (2 or 3).
     */
    private short logicAlgorithm;
    // Trigger logic for trigger decision making (phone-based or ANN)
    private String logicMode;
    private int bufferTime;
    /**
     * Trigger type reported in server messages. It is 1 to 3 from the logic mode, or 4 or 5 when
     * the start intent says so; types 4 and 5 skip the start heartbeat and ANN pre-processing.
     */
    private short triggerType;
    /**
     * Set in onStartCommand. Heartbeat and destroy messages report elapsed time from this point,
     * and getPGA's startup window is measured from it.
     */
    private long startTime;
    // Latest location in LocationManager format.
    private Location lastLocation;
    // Last state machine state
    private State lastState;
    // Current state of MyShake's state machine
    private State currentState;
    // Last uploading period,
    // if it was temporary
    private long tempSession;
    // Handles uploading of data and recording of data
    private AbstractUploader uploader;
    private UploaderFactory uploaderFactory;
    // Read shared preferences from this
    private SharedPreferences sharedPreferences;
    // Reads accelerometer and magnetometer data
    private JavaSensorServiceReader reader;
    private int deviceID;
    private String uuid;
    // Last uploading status
    private boolean lastStatus;
    /**
     * Network and power receiver, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver;
    private BroadcastReceiver mBatteryReceiver;
    private int sensorGroupID;
    /**
     * Latest clock offset from appState. It is added to sensor and location timestamps and to
     * heartbeat elapsed times.
     */
    private long offset = 0;
    private long lastHBSentTime;
    private String stateDescription;
    /**
     * Timestamp of the latest sample with the offset applied. Heartbeats and trigger messages use
     * it as their event time.
     */
    private long currentEventTime;
    /**
     * Peak ground acceleration. preProcessingFinished sets it when an earthquake is found, and
     * getPGA returns it during the startup window.
     */
    double pga;
    /**
     * The sample ring. The write cursor is currentCacheIndex, from 0 to NUM_CACHES-1, and
     * inCacheIndex, from 0 to CACHE_SIZE-1. After a slot is filled the cursor advances and wraps,
     * overwriting the oldest data.
     */
    private List<SensorContentValues[]> caches = new ArrayList<>();
    private int currentCacheIndex = 0;
    private int inCacheIndex = 0;
    /**
     * STA/LTA trigger detector, built in onStartCommand from threshold, stanum and ltanum once the
     * options are loaded.
     */
    STALTA algorithmSTALTA;
    float threshold;
    int stanum;
    int ltanum;
    private DBMonitorAlarmReceiver mDBMonitorAlarm = new DBMonitorAlarmReceiver();
    private NTPAlarmReceiver mNTPAlarm;
    /**
     * Trigger message created by sendActionMsg on entering streaming and cleared in
     * streamingFinished. uploadBulkData does nothing while this is null.
     */
    private TriggerDataPojo currentTriggerMsg;
    private WakeLockPolicy mPolicy = null;
    private boolean isPowerSaveMode;
    /**
     * Toggled by turnOnOffGPSUploading. When set, the location is written into the first slot of
     * each cache.
     */
    boolean gpsUploading = false;
    private Handler mHandler = new Handler();
    /**
     * Hourly heartbeat. The finally block reposts it even if one beat throws, so the cycle never
     * stops until onDestroy removes the callback. The first run comes from onCreate, before any
     * sensor service is registered, and then only schedules the next beat.
     */
    Runnable mHeartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Elapsed time of the latest sample since the service started, recorded as the
                // last heartbeat time.
                long timeSent = currentEventTime - startTime;
                lastHBSentTime = timeSent;
                StateMachineSensorService sensorService = (StateMachineSensorService) GlobalApplicationState.getInstance()
                        .getSensorService();
                if (sensorService != null && isRunning()) {
                    sensorService.requestHeartBeatMessage();
                }
            } finally {
                mHandler.postDelayed(mHeartbeatRunnable, HEARTBEAT_TIME);
            }
        }
    };

    /**
     * Static flag, true from onCreate until onDestroy. It is readable without a service instance
     * and is also checked by the heartbeat runnable.
     */
    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * Registers receivers, alarms, the wake-lock policy and the EventBus subscription. onDestroy
     * undoes each of these, so any registration added here needs a matching removal there.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Starting service");
        isRunning = true;
        mNTPAlarm = new NTPAlarmReceiver();
        mReceiver = new NetworkAndBatteryMonitor();
        // One NetworkAndBatteryMonitor instance listens for connectivity, Wi-Fi state and both
        // power events; a separate PowerConnectionReceiver also gets the power events.
        registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(mReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
        registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
        mBatteryReceiver = new PowerConnectionReceiver();
        registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
        registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
        mNTPAlarm.setAlarm(this);
        mDBMonitorAlarm.setAlarm(this);

        mPolicy = new WakeLockPolicy(this);
        EventBus.getDefault().register(this);

        // Runs the first beat at once rather than waiting an hour; the runnable schedules every
        // later beat itself.
        mHeartbeatRunnable.run();
    }

    /**
     * Set-up order matters here: preferences, then options (which create the uploader, reader and
     * initial state), then the caches, uploader.start and STALTA. processAccelerometerEvent
     * depends on all of them.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "OnStart Received start id " + startId + ": " + intent);
        // Without an accelerometer there is nothing to record
        if (!Utils.hasAccel()) {
            return START_STICKY_COMPATIBILITY;
        }

        Context context = getApplicationContext();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Power saving defaults to on when Utils.isDesktop() is true.
        isPowerSaveMode = sharedPreferences.getBoolean("powersavingkey", Utils.isDesktop());
        boolean isRegistered = sharedPreferences.getBoolean("is_registered", false);

        // The service runs in the foreground only when not power saving and registered. Otherwise
        // it asks to stop, but the rest of this method still runs during this call.
        if(!isPowerSaveMode && isRegistered) {
            runAsForegroundService();
        } else {
            stopForeground(true);
            stopSelf();
        }

        // Tells local listeners on "service-state" that the service is up; onDestroy sends false.
        notifyServiceStatus(true);
        appState = GlobalApplicationState.getInstance();
        uploaderFactory = new UploaderFactory(this);
        lastStatus = false;
        startTime = System.currentTimeMillis();
        // An OPTIONS string in the extras is parsed and saved, and a null string falls back to the
        // stored preferences. A TRIGGER extra of 4 or 5 then overrides the trigger type set by the
        // logic mode; any other value is ignored.
        if (intent != null && intent.getExtras() != null) {
            parseOptions(intent.getExtras().getString("OPTIONS"));
            short trigger = intent.getExtras().getShort("TRIGGER", (short) -1);
            if (trigger == 4 || trigger == 5) {
                triggerType = trigger;
            }
        } else {
            loadOptions();
        }
        int max = Math.max(steadyTime, bufferTime);
        // Each slot is created with its own cache and position numbers so nextEvent can step
        // forward from it. Every field starts at 0 and state at -1, the value for a non-streaming
        // sample.
        for (int i = 0; i < NUM_CACHES; i++) {
            SensorContentValues[] arr = new SensorContentValues[CACHE_SIZE];
            for (int j = 0; j < CACHE_SIZE; j++) {
                SensorContentValues content = new SensorContentValues(i, j);
                for (String field : FIELDS) {
                    content.put(field, 0);
                }
                content.put("state", -1);
                arr[j] = content;
            }
            caches.add(arr);
        }
        uploader.start();
        // Length of a temporary session. While it is above 0, streaming stops at a full cache if
        // the phone is no longer charging.
        tempSession = sharedPreferences.getLong("tempSessionDuration", 0);
        sensorGroupID = 0;
        pga = 0;
        currentEventTime = System.currentTimeMillis();

        // Built here rather than in the field so it uses the threshold, stanum and ltanum just
        // loaded (defaults 15, 5 and 500).
        algorithmSTALTA = new STALTA(this, threshold, stanum, ltanum);

        // Start heartbeat with state 0, except for the externally requested trigger types 4 and 5.
        if (triggerType != 4 && triggerType != 5) {
            sendHeartbeatMsg(System.currentTimeMillis(), (short) 0);
        }
        lastHBSentTime = 0;
        // Registers this instance so the heartbeat runnable and other components can reach it
        // through GlobalApplicationState.
        appState.setSensorService(this);

        mPolicy.setUp();

        return START_STICKY;
    }

    // once a sign-in state is broadcasted, show the current value
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInMessageEvent(SignInMessageEvent event) {
        // Only shows a toast with the sign-in state, and only when Constants.DEBUG_SIGNIN_STATES
        // is set.
        if (event == null) return;
        FirebaseReg.SIGN_IN_STATE currentState = event.getState();

        if (Constants.DEBUG_SIGNIN_STATES)
            Toast.makeText(this, "Current Sign-In Status : " + event.getState(),
                    Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGPSLocUpdateMessageEvent(GPSLocUpdateMessageEvent event) {
        // Runs on the main thread. A null location keeps the previous fix.
        // processAccelerometerEvent also overwrites lastLocation with every sample's location,
        // including null.
        if (event == null) return;
        Location location = event.getLocation();
        if (location != null)
            lastLocation = location;
    }

    /**
     * Reads the configuration from preferences into fields; sharedPreferences, appState and
     * uploaderFactory must already be set. With a positive upload_period it starts in
     * StreamingState and sets lastState to a TriggerState, so the first sample takes the
     * entering-streaming path (trigger message plus cache upload). Otherwise it starts in
     * SteadyState with lastState equal to it, so no transition fires.
     */
    public void loadOptions() {
        // Read configuration from preferences
        uploader = uploaderFactory.getUploader();
        appState.setUploader(uploader);
        // Reads the sensor data periodically
        reader = new JavaSensorServiceReader(this);
        periodTime = sharedPreferences.getLong("upload_period", -1);
        if (periodTime > 0) {
            lastStatus = false;
            uploader = uploaderFactory.getUploader();
            notifyNewStateTransition(new StreamingState(this, periodTime));
            lastState = new TriggerState();
        } else {
            lastStatus = false;
            notifyNewStateTransition(new SteadyState(this));
            lastState = currentState;
        }
        // The preference is a sample period in microseconds. The default 40000 gives 1 / 0.04 s =
        // 25 samples per second, and 20000 gives 50.
        int samplingRate = sharedPreferences.getInt("sampling_rate", 40000);
        if (samplingRate != 0) {
            rate = (int) (1 / ((samplingRate) / 1000000.0));
        } else {
            // Fall back to the minimum sampling rate
            rate = MINIMUM_SAMPLEING_RATE;
        }
        appState.setSamplingRate(rate);
        // Defines how long we keep the data in buffer

        bufferTime = Integer.parseInt(sharedPreferences.getString("buffer_time", "120000"));
        // Steady period in ms, 1,800,000 by default. In logic modes 2 and 3 STALTA only runs
        // during its last 30 s.
        steadyTime = sharedPreferences.getInt("steady_time", 30 /*min*/ * 60 /*sec*/ * 1000 /*ms*/);
        // Defines how long do we keep uploading data after trigger
        streamingTime = sharedPreferences.getInt("streaming_time", 4 /*min*/ * 60 /*sec*/ * 1000 /*ms*/);
        // Device number from preferences, -1 when none has been stored.
        deviceID = sharedPreferences
                .getInt("device_id_num", -1);
        uuid = Utils.getDefaultDeviceUuid(getApplicationContext());
        tempSession = sharedPreferences.getLong("tempSessionDuration", 0);
        // Defines which trigger logic algorithm do we use
        // (option 3 uses the ANN and is the default)
        logicMode = sharedPreferences.getString("logic_options", "3");
        if (logicMode.contentEquals("1")) {
            logicAlgorithm = 1;
            triggerType = 1;
        } else if (logicMode.contentEquals("2")) {
            logicAlgorithm = 2;
            triggerType = 2;
        } else if (logicMode.contentEquals("3")) {
            logicAlgorithm = 3;
            triggerType = 3;
            // Only ANN mode asks ANNLoader to refresh its model.
            ANNLoader.getInstance().requestUpdate(this);
        }
        Log.d(TAG, "Trigger logic: " + logicAlgorithm);

        // STA/LTA parameters. parseOptions stores new values only when the logic is "2".
        threshold = sharedPreferences.getFloat("threshold", 15);
        stanum = sharedPreferences.getInt("stanum", 5);
        ltanum = sharedPreferences.getInt("ltanum", 500);
    }

    /**
     * Stops the heartbeat cycle first so no beat runs after teardown. It then sends a final
     * heartbeat with type 2 and state 0, carrying the elapsed time since start and the last known
     * location (zeros if none). The uploader is destroyed before that message and the reader after
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mHeartbeatRunnable);
        isRunning = false;
        notifyServiceStatus(false);
        mPolicy.clear();
        EventBus.getDefault().unregister(this);
        Log.i(TAG, "Stopping service");
        unregisterReceiver(mReceiver);
        unregisterReceiver(mBatteryReceiver);
        long timeSent = System.currentTimeMillis() - startTime;
        // Latitude, longitude, altitude and accuracy, in the same order getLocation returns them.
        double[] loc = new double[]{0, 0, 0, 0};
        if (lastLocation != null) {
            loc[0] = lastLocation.getLatitude();
            loc[1] = lastLocation.getLongitude();
            loc[2] = lastLocation.getAltitude();
            loc[3] = lastLocation.getAccuracy();
        }
        if (uploader != null) {
            uploader.destroy();
            uploader = null;
        }
        ServerUtilities.sendHeartBeatMessage(this, deviceID, uuid,
                (short) 2, triggerType,
                currentEventTime,
                timeSent, rate, steadyTime / 1000, streamingTime / 1000, loc[0], loc[1], loc[2], loc[3], threshold,
                stanum, ltanum, (short) 0, 0, FirebaseConfigChange.getInstance().currentNode,
                Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
        Log.d(TAG, "Received: sent heartbeat message in destroy()");
        lastHBSentTime = timeSent;
        if (reader != null) {
            reader.onDestroy();
        }
    }

    /**
     * Parses a semicolon-separated configuration. Fields by position: 1 logic, 2 service, 4
     * sampling period in microseconds, 5 steady seconds, 6 streaming seconds, 9 regular upload
     * period in seconds, 10 bulk-upload flag, 11 buffer; 12 to 14 hold threshold, STA and LTA only
     * when there are exactly 15 fields. Valid values are saved to preferences, and every path ends
     * in exactly one loadOptions call, which applies them.
     */
    public void parseOptions(String optionsString) {
        if (optionsString == null) {
            loadOptions();
            return;
        }
        String[] options = optionsString.split(";");
        if (options != null) {
            // A single field "3" only fetches a location if none is cached; nothing is saved.
            if (options.length == 1) {
                String ans = options[0];
                if (ans != null && ans.contentEquals("3")) {
                    if (lastLocation == null) {
                        // getLocation may write current_location through sharedPreferences, so
                        // this path needs onStartCommand to have set it.
                        getLocation();
                    }
                }
            } else if (options.length < 12) {
                Log.e(TAG, "Unable to parseOptions! " + Arrays.toString(options) + " length:" + options.length);
                loadOptions();
                return;
            } else {
                String logic = options[1];
                String service = options[2];
                String sampling = options[4];
                String steady = options[5];
                String streaming = options[6];
                String regular = options[9];
                String bulkUpload = options[10];
                String buffer = options[11];
                // A numeric buffer below 10 rejects the whole string, so nothing is saved. "300"
                // and non-numeric values pass this check.
                if (!"300".contentEquals(buffer) && buffer != null) {
                    try {
                        int b = Integer.parseInt(buffer);
                        if (b < 10) {
                            loadOptions();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String threshString = null;
                String staString = null;
                String ltaString = null;
                // Only 15-field strings carry STA/LTA parameters; shorter ones leave the stored
                // values alone.
                if (options.length == 15) {
                    threshString = options[12];
                    staString = options[13];
                    ltaString = options[14];
                }
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = pref.edit();
                // Seconds become ms: "60" gives 60000. "0" or null disables timed streaming (-1).
                // An unparsable value stores -1 but leaves the periodTime field unchanged.
                try {
                    if (regular != null && !regular.contentEquals("0")) {
                        periodTime = Integer.parseInt(regular) * 1000;
                        edit.putLong("upload_period", periodTime);
                    } else {
                        periodTime = -1;
                        edit.putLong("upload_period", -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    edit.putLong("upload_period", -1);
                }
                // An unrecognised logic value leaves logic_options as stored. STA/LTA values are
                // saved only for logic "2"; a missing value or "0" keeps the stored one, and an
                // unparsable one resets it to its default.
                if (logic.contentEquals("1")) {
                    edit.putString("logic_options", "1");
                    logicMode = "1";
                } else if (logic.contentEquals("2")) {
                    edit.putString("logic_options", "2");
                    logicMode = "2";
                    if (threshString != null && !threshString.contentEquals("0")) {
                        try {
                            edit.putFloat("threshold", Float.parseFloat(threshString));
                        } catch (Exception e) {
                            e.printStackTrace();
                            edit.putFloat("threshold", 15);
                        }
                    }
                    if (staString != null && !staString.contentEquals("0")) {
                        try {
                            edit.putInt("stanum", Integer.parseInt(staString));
                        } catch (Exception e) {
                            e.printStackTrace();
                            edit.putInt("stanum", 5);
                        }
                    }
                    if (ltaString != null && !ltaString.contentEquals("0")) {
                        try {
                            edit.putInt("ltanum", Integer.parseInt(ltaString));
                        } catch (Exception e) {
                            e.printStackTrace();
                            edit.putInt("ltanum", 500);
                        }
                    }
                } else if (logic.contentEquals("3")) {
                    edit.putString("logic_options", "3");
                    logicMode = "3";
                }

                // Only "1" and "2" are saved; other values keep the stored service option.
                if (service.contentEquals("1")) {
                    edit.putString("service_options", "1");
                } else if (service.contentEquals("2")) {
                    edit.putString("service_options", "2");
                }
                try {
                    // Missing or "0" resets the period to 40000 µs (25 per second), as does an
                    // unparsable value.
                    if (sampling != null && !sampling.contentEquals("0")) {
                        double ms = Double.parseDouble(sampling);
                        ms = ms / 1000000;
                        // Stored back as the period in microseconds that loadOptions and the
                        // readers expect: "20000" becomes 0.02 s, 50 per second, stored as 20000.
                        double freq = 1 / ms;
                        edit.putInt("sampling_rate", (int) Math.round(1000000 / freq));
                    } else {
                        edit.putInt("sampling_rate", 40000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    edit.putInt("sampling_rate", 40000);
                }
                try {
                    // Steady seconds become ms. A missing value or "0" keeps the stored value, and
                    // an unparsable one resets it to 30 minutes.
                    if (steady != null && !steady.contentEquals("0")) {
                        int order = Integer.parseInt(steady) * 1000;
                        if (order > 0) {
                            edit.putInt("steady_time", order);
                        } else {
                            edit.putInt("steady_time", order);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    edit.putInt("steady_time", 30 /*min*/ * 60 /*sec*/ * 1000 /*ms*/);
                }
                try {
                    // Streaming seconds become ms. Missing, empty or "0" keeps the stored value,
                    // and an unparsable one resets it to 4 minutes.
                    if (streaming != null && !streaming.isEmpty() && !streaming.contentEquals("0")) {
                        int order = Integer.parseInt(streaming) * 1000;
                        if (order > 0) {
                            edit.putInt("streaming_time", order);
                        } else {
                            edit.putInt("streaming_time", order);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    edit.putInt("streaming_time", 4 /*min*/ * 60 /*sec*/ * 1000 /*ms*/);
                }
                try {
                    // Only "1" turns local storage on; any other value, including null, turns it
                    // off.
                    if (bulkUpload != null && bulkUpload.contentEquals("1")) {
                        edit.putBoolean("local_storage", true);
                    } else {
                        edit.putBoolean("local_storage", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    edit.putInt("steady_time", 30 /*min*/ * 60 /*sec*/ * 1000 /*ms*/);
                }
                // commit writes synchronously, so the loadOptions call right after reads the new
                // values.
                edit.commit();
            }
        }
        loadOptions();
    }

    @Override
    public void accuracyChanged() {
        calculateNewSamplingRate = true;
        sampleCount = -30;
    }

    public int getSamplingRate() {
        return rate;
    }

    @Override
    public void processAccelerometerEvent(float[] values, float[] magnitude, long magTS, Location loc, long accelTS) {
        // appState is set in onStartCommand, so samples arriving before it, or on a device without
        // an accelerometer, are dropped.
        if (appState == null) {
            Log.e(TAG, "appState is null");
            return;
        }
        long offset = appState.getOffsetTime();
        this.offset = offset;
        lastLocation = loc;
        magTS += offset;
        accelTS += offset;
        currentEventTime = accelTS;

        // The new rate is 1000 divided by the mean interval in ms, using integer division:
        // intervals totalling 2050 ms give 2050/100 = 20 ms, hence 50 per second. A total under
        // 100 ms gives 0, which lies outside the 24 to 26 band and so sets rate to 0; getPGA and
        // fillTwoLastSeconds treat 0 as 25.
        if (calculateNewSamplingRate) {
            if (sampleCount >= 0) {
                adjustedSamplingRate += (accelTS - lastTs);
            }
            sampleCount++;
            lastTs = accelTS;
            if (sampleCount == SAMPLEING_ADJUSTMENT_NUM) {
                if (adjustedSamplingRate < sampleCount) {
                    adjustedSamplingRate = 0;
                } else {
                    adjustedSamplingRate = 1000 / (adjustedSamplingRate / sampleCount);
                    Log.d(TAG, "sampling rate : " + adjustedSamplingRate);
                }
                if (adjustedSamplingRate > MINIMUM_SAMPLEING_RATE - 2 && adjustedSamplingRate < MINIMUM_SAMPLEING_RATE + 2) {
                    Log.d(TAG, "sampling rate not changed");
                } else {
                    rate = adjustedSamplingRate;
                    appState.setSamplingRate(rate);
                    Log.d(TAG, "sampling rate changed: " + rate);
                }
                calculateNewSamplingRate = false;
                adjustedSamplingRate = 0;
            }
        }

        // A transition shows up as currentState and lastState having different classes. The
        // callbacks set lastState to the old state before installing the new one. A pair matched
        // by none of the branches below, such as Steady to Trigger, leaves lastState unchanged and
        // the sample is recorded normally.
        if (currentState.getClass() != lastState.getClass()) {
            if (currentState instanceof PreProcessingState && lastState instanceof TriggerState) {
                if (Constants.DEBUG_MODE)
                    Log.d(TAG, "started the ANN pre-processing @ " + currentEventTime);
                lastState = currentState;
            } else if ((currentState instanceof StreamingState && lastState instanceof TriggerState)
                    || (currentState instanceof StreamingState && lastState instanceof PreProcessingState)) {
                if (Constants.DEBUG_MODE)
                    Log.d(TAG, "started streaming @ " + currentEventTime);
                appState.increaseGroupID();
                sensorGroupID = appState.getSensorGroupID();
                long ts = accelTS;
                sendActionMsg(currentEventTime);
                if (uploader != null) {
                    if (Constants.DEBUG_MODE)
                        Log.d(TAG, "uploadCachedDataWithTriggerMsg currentCacheIndex " + currentCacheIndex + " inCacheIndex " + inCacheIndex + " - " + currentEventTime);
                    uploader.uploadCachedDataWithTriggerMsg(currentTriggerMsg, caches, sensorGroupID, currentCacheIndex, inCacheIndex, offset, ts);
                    // Records the last slot already sent, so the next uploadBulkData continues
                    // from the slot that this reading fills.
                    appState.setInCacheIndex(inCacheIndex - 1);
                }
                long trigTime = -1;
                if (currentTriggerMsg != null)
                    trigTime = currentTriggerMsg.getTt();
                FirebaseAnalyticsProvider.getInstance().waveformLocalSave("start", trigTime);
                lastState = currentState;
            } else if (currentState instanceof SteadyState && lastState instanceof StreamingState) {
                SensorContentValues content = caches.get(currentCacheIndex)[inCacheIndex];
                content.put("state", 0);
                content.put("Timestamp", currentEventTime);
                inCacheIndex++;
                long trigTime = -1;
                if (currentTriggerMsg != null)
                    trigTime = currentTriggerMsg.getTt();
                FirebaseAnalyticsProvider.getInstance().waveformLocalSave("stop", trigTime);
                uploadBulkData();
                if (inCacheIndex >= CACHE_SIZE) {
                    inCacheIndex = 0;
                    currentCacheIndex = (currentCacheIndex + 1) % NUM_CACHES;
                }
                lastState = currentState;
                return;
            }
        }
        SensorContentValues contentValues = caches.get(currentCacheIndex)[inCacheIndex];
        contentValues.put("Timestamp", currentEventTime);
        // Values are converted from m/s² to g by dividing by 9.81, and Z is negated. With any
        // other array length the slot keeps its previous acceleration values.
        if (values.length > 0 && values.length < 4) {
            contentValues.put("ACC_X", values[0] / 9.81F);
            contentValues.put("ACC_Y", values[1] / 9.81F);
            contentValues.put("ACC_Z", -values[2] / 9.81F);
        }
        // With magnetometer data the heading is computed from the raw m/s² values, not the
        // converted ones. Without it the magnetometer fields are zeroed, and during streaming
        // MAG_HEADING carries the trigger type instead.
        if (magnitude != null) {
            contentValues.put("MAG_X", magnitude[0]);
            contentValues.put("MAG_Y", magnitude[1]);
            contentValues.put("MAG_Z", magnitude[2]);
            contentValues.put("MAG_TS", magTS);
            float azimuth = computeHeading(values, magnitude);
            contentValues.put("MAG_HEADING", (double) azimuth);
        } else {
            contentValues.put("MAG_X", 0);
            contentValues.put("MAG_Y", 0);
            contentValues.put("MAG_Z", 0);
            contentValues.put("MAG_TS", 0);
            if (currentState instanceof StreamingState) {
                contentValues.put("MAG_HEADING", triggerType);
            } else {
                contentValues.put("MAG_HEADING", 0);
            }
        }

        if (loc != null) {
            // Only the first slot of each cache gets coordinates, so at most one fix per 100
            // samples is written, and only while GPS uploading is on.
            if (gpsUploading && inCacheIndex == 0) {
                contentValues.put("LOC_LAT", loc.getLatitude());
                contentValues.put("LOC_LON", loc.getLongitude());
                contentValues.put("LOC_ALT", loc.getAltitude());
                contentValues.put("LOC_TS", loc.getTime() + offset);
            } else {
                contentValues.put("LOC_LAT", 0);
                contentValues.put("LOC_LON", 0);
                contentValues.put("LOC_ALT", 0);
                contentValues.put("LOC_TS", 0);
            }
        } else {
            contentValues.put("LOC_LAT", 0);
            contentValues.put("LOC_LON", 0);
            contentValues.put("LOC_ALT", 0);
            contentValues.put("LOC_TS", 0);
        }

        // The state field marks streamed samples with the current group id; -1 means the sample
        // was not streamed.
        if (currentState instanceof StreamingState) {
            contentValues.put("state", sensorGroupID);
        } else {
            contentValues.put("state", -1);
        }
        // Logic 1 hands every sample to the state. Logic 2 and 3 keep samples from TriggerState
        // and let STALTA decide instead. STALTA checks every sample in TriggerState, and in
        // SteadyState only when steadyTime minus getSteadyTime() is under 30000: with steadyTime
        // 1,800,000 and 1,775,000 returned, the gap is 25,000, so the check runs.
        if (logicAlgorithm == 1) {
            currentState.addAccelerometerEvent(contentValues, false);
        } else if (logicAlgorithm == 2 || logicAlgorithm == 3) {
            if (!(currentState instanceof TriggerState)) {
                currentState.addAccelerometerEvent(contentValues, false);
            }
            if (!(currentState instanceof StreamingState)) {
                long time = -1;
                if (currentState instanceof SteadyState) {
                    time = ((SteadyState) currentState).getSteadyTime();
                    if ((steadyTime - time) < 30000L) {
                        algorithmSTALTA.checkTriggerThreshold(contentValues);
                    }
                } else if (currentState instanceof TriggerState) {
                    algorithmSTALTA.checkTriggerThreshold(contentValues);
                }
            }
        }
        // When a cache fills during streaming it is bulk-uploaded before the cursor moves on. A
        // temporary session also ends here if the phone is no longer charging.
        inCacheIndex++;
        if (inCacheIndex >= CACHE_SIZE) {
            if (uploader != null && currentState instanceof StreamingState) {
                uploadBulkData();
                // on Streaming mode, check for charging

                if (tempSession > 0) {
                    boolean isPluggedIn = checkPlugStatus();
                    if (!isPluggedIn) {
                        // End streaming if charging is off
                        tempSession = 0;
                        streamingFinished();
                        // Restores the configuration that applied before the temporary session.
                        FirebaseConfigChange.getInstance().restoreSettings();
                    }
                }
            }
            // The cursor wraps after the 50th cache, so the oldest samples are overwritten.
            inCacheIndex = 0;
            currentCacheIndex = (currentCacheIndex + 1) % NUM_CACHES;
        }
    }

    // checks if the device is charging
    private boolean checkPlugStatus() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = App.getContext().registerReceiver(null, ifilter);

        boolean isCharging;
        // Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        return isCharging;
    }

    /**
     * Builds the trigger record and keeps it in currentTriggerMsg, whose tt the uploads use as
     * their key, then sends it to the server. ts is the time the streaming transition was seen.
     */
    private void sendActionMsg(long ts) {
        short tf = triggerType;
        double[] loc = getLocation();
        double latitude = loc[0];
        double longitude = loc[1];
        double altitude = loc[2];
        double accuracy = loc[3];
        double pga = getPGA();
        double w = getWeight();
        LocationPojo locationPojo = new LocationPojo();
        locationPojo.setLatitude(latitude);
        locationPojo.setLongitude(longitude);
        locationPojo.setAltitude(altitude);
        locationPojo.setAccuracy(accuracy);
        TriggerDataPojo ti = new TriggerDataPojo();
        ti.setDeviceId(uuid);
        ti.setTf(tf);
        ti.setTt(ts);
        ti.setLocation(locationPojo);
        ti.setPga(pga);
        ti.setW(w);
        currentTriggerMsg = ti;
        ServerUtilities.sendTriggerMessage(this, ts, deviceID, uuid,
                triggerType, latitude, longitude, altitude, accuracy, w, pga);
    }

    /**
     * Peak acceleration over recent data. It runs the last 3*rate samples before the write cursor
     * through STALTA's toground_rt per axis and keeps the largest absolute value seen after the
     * first 2*rate steps. At rate 25 that is 75 samples, with the maximum taken over steps 51 to
     * 74. Adding max to location keeps the modulo non-negative.
     */
    private double getPGA() {
        long delay = System.currentTimeMillis() - startTime;
        if (delay < INITIAL_STARTUP_TIME) {
            Log.d(TAG, "pga 1: " + pga);
            return pga;
        }
        int rate = getSamplingRate();
        if (rate == 0) {
            rate = 25;
        }
        Log.d(TAG, "rate: " + rate);
        int max = NUM_CACHES * CACHE_SIZE;
        int location = (currentCacheIndex * CACHE_SIZE + inCacheIndex + max);
        int start = (location - rate * 3) % max;
        // Created on demand in case a heartbeat asks for PGA before onStartCommand has built the
        // detector.
        if (algorithmSTALTA == null) {
            algorithmSTALTA = new STALTA(this, threshold, stanum, ltanum);
        }
        float accuAccelX = 0;
        float prevFilteredAccelComponentX = 0;
        float accuAccelY = 0;
        float prevFilteredAccelComponentY = 0;
        float accuAccelZ = 0;
        float prevFilteredAccelComponentZ = 0;
        double maxAccel = 0;
        for (int i = 0; i < 3 * rate; i++) {
            int index = (start + i) % max;
            int index1 = index % CACHE_SIZE;
            int cacheIndex1 = index / CACHE_SIZE;
            SensorContentValues values1 = caches.get(cacheIndex1)[index1];
            long time = values1.getAsLong("Timestamp");
            float currentX = values1.getAsFloat("ACC_X");
            float currentY = values1.getAsFloat("ACC_Y");
            float currentZ = values1.getAsFloat("ACC_Z");

            // Each axis carries its previous raw reading and its running output from one step to
            // the next.
            accuAccelX = algorithmSTALTA.toground_rt(currentX, prevFilteredAccelComponentX, accuAccelX);
            prevFilteredAccelComponentX = currentX;

            accuAccelY = algorithmSTALTA.toground_rt(currentY, prevFilteredAccelComponentY, accuAccelY);
            prevFilteredAccelComponentY = currentY;

            accuAccelZ = algorithmSTALTA.toground_rt(currentZ, prevFilteredAccelComponentZ, accuAccelZ);
            prevFilteredAccelComponentZ = currentZ;
            if (i > 2 * rate) {
                double currentAccel = Math.max(Math.abs(accuAccelX), Math.max(Math.abs(accuAccelY), Math.abs(accuAccelZ)));
                maxAccel = Math.max(maxAccel, currentAccel);
            }
        }
        Log.d(TAG, "pga new: " + maxAccel);
        return maxAccel;
    }

    /**
     * Returns latitude, longitude, altitude and accuracy, using the cached fix when there is one.
     * Otherwise it takes the last known network and GPS fixes (with fine or coarse permission),
     * picks between them with Utils.isBetterLocation, uses the passive provider only if both are
     * null, and returns zeros if none exists. A newly found fix is cached and saved as an MGRS
     * string without spaces under current_location.
     */
    private double[] getLocation() {
        double[] loc = new double[]{0, 0, 0, 0};
        if (lastLocation != null) {
            loc[0] = lastLocation.getLatitude();
            loc[1] = lastLocation.getLongitude();
            loc[2] = lastLocation.getAltitude();
            loc[3] = lastLocation.getAccuracy();
            return loc;
        }
        LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location loc1 = null;
        Location loc2 = null;
        Location loc3 = null;
        if (ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            loc2 = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            loc1 = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            loc3 = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        }
        if (loc1 != null && loc2 != null) {
            if (Utils.isBetterLocation(loc1, loc2)) {
                loc[0] = loc1.getLatitude();
                loc[1] = loc1.getLongitude();
                loc[2] = loc1.getAltitude();
                loc[3] = loc1.getAccuracy();
                lastLocation = loc1;
            } else {
                loc[0] = loc2.getLatitude();
                loc[1] = loc2.getLongitude();
                loc[2] = loc2.getAltitude();
                loc[3] = loc2.getAccuracy();
                lastLocation = loc2;
            }
        } else if (loc1 != null && loc2 == null) {
            loc[0] = loc1.getLatitude();
            loc[1] = loc1.getLongitude();
            loc[2] = loc1.getAltitude();
            loc[3] = loc1.getAccuracy();
            lastLocation = loc1;
        } else if (loc1 == null && loc2 != null) {
            loc[0] = loc2.getLatitude();
            loc[1] = loc2.getLongitude();
            loc[2] = loc2.getAltitude();
            loc[3] = loc2.getAccuracy();
            lastLocation = loc2;
        } else if (loc3 != null) {
            loc[0] = loc3.getLatitude();
            loc[1] = loc3.getLongitude();
            loc[2] = loc3.getAltitude();
            loc[3] = loc3.getAccuracy();
            lastLocation = loc3;
        }
        if (lastLocation != null) {
            String latLonFormat = Coordinates.mgrsFromLatLon(loc[0], loc[1]).replace(" ", "");
            if (latLonFormat != null) {
                sharedPreferences.edit().putString("current_location", latLonFormat).apply();
            }
        }
        return loc;
    }

    /**
     * Same as sendHeartbeatMsg, except the PGA comes from the caller instead of a ring scan.
     */
    public void sendHeartbeatPreProcMsg(long ts, short state, double pga) {
        double[] loc = getLocation();
        long time = System.currentTimeMillis() + offset - startTime;
        ServerUtilities.sendHeartBeatMessage(this, deviceID, uuid,
                (short) 1, triggerType, ts, time, rate, steadyTime / 1000, streamingTime / 1000,
                loc[0], loc[1], loc[2], loc[3], threshold,
                stanum, ltanum, (state == 255 ? getCurrentActiveState() : state),
                pga, FirebaseConfigChange.getInstance().currentNode,
                Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
        lastHBSentTime = time;
    }

    /**
     * Sends a type-1 heartbeat. A state of 255 means "report the current active state", as mapped
     * by getCurrentActiveState. The elapsed time is the offset-adjusted time since start.
     */
    public void sendHeartbeatMsg(long ts, short state) {
        double[] loc = getLocation();
        long time = System.currentTimeMillis() + offset - startTime;
        Log.d(TAG, "HB: " + (state == 255 ? getCurrentActiveState() : state));
        ServerUtilities.sendHeartBeatMessage(this, deviceID, uuid,
                (short) 1, triggerType, ts, time, rate, steadyTime / 1000, streamingTime / 1000,
                loc[0], loc[1], loc[2], loc[3], threshold,
                stanum, ltanum, (state == 255 ? getCurrentActiveState() : state),
                getPGA(),
                FirebaseConfigChange.getInstance().currentNode,
                Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
        lastHBSentTime = time;
    }

    private double getWeight() {
        return 1;
    }

    /**
     * Scratch arrays reused by computeHeading, so no arrays are allocated per sample.
     */
    float[] inR = new float[9];
    float[] inclinationMatrix = new float[9];
    float[] orientation = new float[3];
    float[] outR = new float[9];

    /**
     * Builds a rotation matrix from gravity and the magnetic field, remaps the axes with device Y
     * as world X and minus X as world Y, and converts the azimuth to degrees in [0, 360). Returns
     * -1 when getRotationMatrix fails.
     */
    private float computeHeading(float[] accel, float[] magnetic) {
        boolean rotationOK = SensorManager.getRotationMatrix(inR, inclinationMatrix,
                accel, magnetic);
        float azimuth;
        if (rotationOK) {
            SensorManager.remapCoordinateSystem(inR, SensorManager.AXIS_Y,
                    SensorManager.AXIS_MINUS_X, outR);
            SensorManager.getOrientation(outR, orientation);
            azimuth = (float) Math.toDegrees(orientation[0]);
            if (azimuth < 0) {
                azimuth = azimuth + 360;
            }
        } else {
            azimuth = -1;
        }
        return azimuth;
    }


    /**
     * The steady period ended. It moves to TriggerState with the baseline axes, mean delay and g
     * reported by SteadyState, then sends a heartbeat with state 1.
     */
    @Override
    public void steadyFinished(long eventTime, float stableX, float stableY, float stableZ, double g, double averageDelayInMillis) {
        Log.i(TAG, "Steady finished");
        Log.i(TAG, "Average delay in ms: " + averageDelayInMillis);
        Log.i(TAG, "g: " + g);
        Log.i(TAG, "Stable X: " + stableX + ", Stable Y: " + stableY + ", Stable Z: " + stableZ);
        lastState = currentState;
        notifyNewStateTransition(new TriggerState(this, stableX, stableY, stableZ, averageDelayInMillis,
                g));
        sendHeartbeatMsg(eventTime, (short) 1);
    }

    @Override
    public void triggerFinished(long ts) {
        Log.i(TAG, "Trigger finished");
        lastState = currentState;
        short state = 255;
        mNTPAlarm.setAlarm(this);
        if (logicMode.contentEquals("3")) {
            if (triggerType != 4 && triggerType != 5) {
                notifyNewStateTransition(new PreProcessingState(this, ts));
                state = 3;
                fillTwoLastSeconds(currentState);
                Log.d(TAG, "ANN instance has been created");
            } else {
                notifyNewStateTransition(new StreamingState(this));
                Log.d(TAG, "ANN instance has been disabled");
            }
        } else {
            notifyNewStateTransition(new StreamingState(this));
            Log.d(TAG, "ANN instance has been disabled");
        }
        sendHeartbeatMsg(ts, state);
    }

    /**
     * Replays the 2*rate samples before the write cursor into the given state, flagging the first
     * half true and the second half false. At 25 per second that is 50 samples, 25 of them
     * flagged. A rate of 0 is treated as 25, and adding max keeps the start index non-negative.
     */
    private void fillTwoLastSeconds(State currentState) {
        int rate = getSamplingRate();
        if (rate == 0) {
            rate = 25;
        }
        int max = NUM_CACHES * CACHE_SIZE;
        int location = (currentCacheIndex * CACHE_SIZE + inCacheIndex);
        int start = (location + max - 2 * rate) % max;
        for (int i = 0; i < 2 * rate; i++) {
            int index = (start + i) % max;
            int index1 = index % CACHE_SIZE;
            int cacheIndex1 = index / CACHE_SIZE;

            SensorContentValues v = caches.get(cacheIndex1)[index1];
            if (i < rate) {
                currentState.addAccelerometerEvent(v, true);
            } else {
                currentState.addAccelerometerEvent(v, false);
            }
        }
    }

    @Override
    public void preProcessingFinished(boolean didEarthquakeOccur) {
        Log.i(TAG, "Preprocessing finished");
        State currentTemp = currentState;
        lastState = currentTemp;
        if (didEarthquakeOccur) {
            pga = ((PreProcessingState) currentState).getPGA();
            Log.d(TAG, "PGA Preproccess: " + ((PreProcessingState) currentState).getPGA());
            notifyNewStateTransition(new StreamingState(this));
        } else {
            mNTPAlarm.setAlarm30Min(this);
            notifyNewStateTransition(new SteadyState(this));
            if (sharedPreferences.getBoolean("checkSettings", false)) {
                FirebaseConfigChange fbConf = FirebaseConfigChange.getInstance();
                sharedPreferences.edit().putBoolean("checkSettings", false).commit();
                fbConf.getCheckDBConfig(null);
            }
        }
    }

    @Override
    public void streamingFinished() {
        Log.i(TAG, "Streaming finished");

        lastState = currentState;
        notifyNewStateTransition(new SteadyState(this));
        if (appState != null) {
            try {
                if (uploader == null) {
                    throw new Exception("Uploader is null");
                }
                long mTriggerTime = -1;
                if (currentTriggerMsg != null) {
                    mTriggerTime = currentTriggerMsg.getTt();
                }
                if (Constants.DEBUG_MODE)
                    Log.d(TAG, "Streaming finished last ts  - " + mTriggerTime);
                uploader.flush(mTriggerTime);
                currentTriggerMsg = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (periodTime > 0) {
            if (logicAlgorithm == 2) {
                triggerType = 2;
            } else if (logicAlgorithm == 3) {
                triggerType = 3;
            } else {
                triggerType = 3;
            }
            periodTime = -1;
            SharedPreferences sharedPreferences
                    = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("upload_period", -1);
            editor.commit();
            if (!lastStatus) {
                if (isPowerSaveMode) {
                    stopForeground(true);
                }
                stopSelf();
            }
        }
        if (sharedPreferences.getBoolean("checkSettings", false)) {
            FirebaseConfigChange fbConf = FirebaseConfigChange.getInstance();
            sharedPreferences.edit().putBoolean("checkSettings", false).commit();
            fbConf.restoreSettings();
        }
    }

    @Override
    public void setStateDescription(String description) {
        Log.i(TAG, "State changed to " + description);
        stateDescription = description;
        appState.setCurrentState(description);
    }

    @Override
    public String getStateDescription() {
        return stateDescription;
    }

    @Override
    public String getLogicMode() {
        return logicMode;
    }

    @Override
    public String getUploadMode() {
        return null;
    }

    @Override
    public SensorContentValues nextEvent(SensorContentValues current) {
        int cacheIndex = current.getCacheIndex();
        int inCacheIndex = current.getInCacheIndex() + 1;
        if (inCacheIndex >= CACHE_SIZE) {
            cacheIndex++;
            cacheIndex = cacheIndex % NUM_CACHES;
            inCacheIndex = 0;
        }
        SensorContentValues result = caches.get(cacheIndex)[inCacheIndex];
        Long newtime = result.getAsLong("Timestamp");
        Long curtime = current.getAsLong("Timestamp");
        if (newtime == null || newtime < curtime) {
            return null;
        } else {
            return result;
        }
    }


    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    public void requestGPS() {
    }

    @Override
    public void requestHeartBeatMessage() {
        streamingTime = sharedPreferences
                .getInt("streaming_time", 4 /*min*/ * 60 /*sec*/ * 1000 /*ms*/);
        bufferTime = Integer.parseInt(sharedPreferences.getString("buffer_time", "120000"));
        steadyTime = sharedPreferences.getInt("steady_time", 30 /*min*/ * 60 /*sec*/ * 1000 /*ms*/);
        threshold = sharedPreferences.getFloat("threshold", 15);
        stanum = sharedPreferences.getInt("stanum", 5);
        ltanum = sharedPreferences.getInt("ltanum", 500);
        sendHeartbeatMsg(currentEventTime, getCurrentActiveState());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void setDuration(long period, short triggerType) {
        if (period > 0) {
            this.triggerType = triggerType;
            if (currentState instanceof StreamingState) {
                lastState = new StreamingState();
            } else {
                lastState = new TriggerState();
            }
            notifyNewStateTransition(new StreamingState(this, period));
            lastStatus = true;
            periodTime = period;
            tempSession = sharedPreferences.getLong("tempSessionDuration", 0);
            requestHeartBeatMessage();
        }
    }

    public void turnOnOffGPSUploading(boolean turn) {
        gpsUploading = turn;
    }

    /**
     * Maps the state to the code sent in heartbeats: Steady 0, Trigger 2, Streaming 3,
     * PreProcessing 4, and anything else, including null, 0.
     */
    public short getCurrentActiveState() {
        int currentActive = 0;
        if (!(currentState instanceof SteadyState)) {
            if (currentState instanceof TriggerState) {
                currentActive = 2;
            } else if (currentState instanceof StreamingState) {
                currentActive = 3;
            } else if (currentState instanceof PreProcessingState) {
                currentActive = 4;
            }
        }
        Log.d(TAG, "post: currentstate: " + currentActive);
        return (short) currentActive;
    }

    /**
     * Local broadcast on "service-state" with the running flag, sent true on start and false on
     * destroy.
     */
    private void notifyServiceStatus(boolean status) {
        Intent intent = new Intent("service-state");
        intent.putExtra("status", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public boolean staltaTriggered(long ts) {
        if (currentState instanceof TriggerState) {
            triggerFinished(ts);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uploads the current cache from the slot after the index recorded when streaming started; -1
     * means the whole cache from 0. A recording of 39 uploads slots 40 to 99. A recording of 99
     * starts at slot 0 of the next cache and moves currentCacheIndex, the write cursor, forward
     * too. Does nothing without an uploader and a trigger message.
     */
    private void uploadBulkData() {
        if (uploader != null && currentTriggerMsg != null) {
            int inCache = appState.getInCacheIndexAndClear();
            int index = inCache;
            if (index == -1) {
                uploader.uploadBulkData(caches.get(currentCacheIndex), 0, CACHE_SIZE, currentTriggerMsg.getTt());
            } else {
                inCache = index + 1;
                if (inCache >= CACHE_SIZE) {
                    inCache = 0;
                    currentCacheIndex = (currentCacheIndex + 1) % NUM_CACHES;
                }
                uploader.uploadBulkData(caches.get(currentCacheIndex), inCache, CACHE_SIZE, currentTriggerMsg.getTt());
            }
            if (Constants.DEBUG_MODE)
                Log.d(TAG, "uploadBulkData currentCacheIndex " + currentCacheIndex + " inCacheIndex " + inCache + " - " + currentTriggerMsg.getTt());
        } else {
            Log.e(TAG, "Unable to perform BulkData - return!");
        }
    }


    /**
     * Posts the new and previous states before assigning, so subscribers see both.
     */
    private void notifyNewStateTransition(State newState) {
        EventBus.getDefault().post(new StateMachineMessageEvent(newState, this.currentState));
        this.currentState = newState;
    }

    /**
     * Runs in the foreground only while the app is not in the background. It uses a channel with
     * IMPORTANCE_NONE and a notification that opens HomeActivity with any existing copy brought to
     * the top. NotificationChannel needs API 26, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    public void runAsForegroundService() {

        if (Utils.isAppInBackground() == false) {
            Intent notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            String channelId = "8736519872456";
            String CHANNEL_ID = channelId;

            String appName = getResources().getString(R.string.app_name);
            String nContentTitle = appName;
            String nContentText = getResources().getString(R.string.foreground_status);
            String nSubText = getResources().getString(R.string.foreground_status_summary);
            String nChannelName = appName;
            int nImportance = NotificationManager.IMPORTANCE_NONE;

            NotificationChannel nChannel = new NotificationChannel(CHANNEL_ID, nChannelName, nImportance);
            nChannel.setShowBadge(true);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(nChannel);

            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(nContentTitle)
                    .setContentText(nContentText)
                    .setSubText(nSubText)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent);


            Notification notification = builder.build();

            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * The reader is created in loadOptions, so these calls need onStartCommand to have run.
     */
    public void pauseReader() {
        reader.pauseSensor();
    }

    public void unpauseReader() {
        reader.unPauseSensor();
    }

    public boolean isReaderPaused() {
        return !reader.isActive();
    }
}
