/*
 * Holds process-wide state for the sensing pipeline in one lazily created instance: a sensor group
 * ID, the current sensor service and uploader, a status string, a time offset, a cached index, a
 * sampling rate and an optional location helper. Building the instance starts a preference
 * listener and enqueues an hourly heartbeat job that needs a network connection and a battery that
 * is not low. Unless Firebase has no app in debug mode, it then either sends the default topic
 * subscriptions or waits for sign-in. Setting the status string broadcasts it inside the app, so
 * receivers of the service-state action can follow it.
 */
package com.dt.myshake.global;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dt.myshake.configuration.Configuration;
import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.firebase.FirebaseTopicHelper;
import com.dt.myshake.global.configstatelistener.ConfigListener;
import com.dt.myshake.global.gpsloc.GPSLocHelper;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.di.AppComponent;
import com.dt.myshake.upload.AbstractUploader;
import com.dt.myshake.utils.WorkerHeartbeat;
import com.google.firebase.FirebaseApp;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class GlobalApplicationState {
    private static final String TAG = GlobalApplicationState.class.getSimpleName();

    private static GlobalApplicationState instance;
    private static Context sContext;
    private int groupID = -1;
    private SensorService sensorService;
    private AbstractUploader uploader;
    private String state = "";
    private GPSLocHelper gpsLocHelper;
    private long offset = 0; // offset in milliseconds from ntp server.
    /**
     * A value of -1 means no index is held; getInCacheIndexAndClear puts it back to -1 after each
     * read.
     */
    private int inCacheIndex = -1;
    private int samplingRate = 0;

    private ConfigListener configListener;


    /**
     * Broadcast state notification
     */
    public static String SERVICE_STATE = "service-state";
    public static String EXTRA_STATE = "state";

    private static AppComponent appComponent;

    /**
     * The first call builds the instance and runs the constructor's setup; later calls return that
     * same object.
     */
    public static GlobalApplicationState getInstance() {
        if (instance == null) {
            instance = new GlobalApplicationState();
        }

        return instance;
    }


    private GlobalApplicationState() {
        sContext = App.getContext();

        // The field initializer has just set groupID to -1, so this branch runs and picks a random
        // start from 0 to 9999.
        if (groupID == -1) {
            groupID = new Random().nextInt(10*1000);
        }

        this.configListener = new ConfigListener(sContext);


        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .setRequiresBatteryNotLow(true)
                .build();
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(WorkerHeartbeat.class, 1, TimeUnit.HOURS)
                        .setConstraints(constraints)
                        .build();
        // The fixed unique name and the UPDATE policy make a later enqueue update the existing
        // hourly job instead of adding a second one.
        WorkManager.getInstance(App.getContext()).enqueueUniquePeriodicWork("heartbeat worker",
                ExistingPeriodicWorkPolicy.UPDATE,
                request);


        // Without a Firebase app in debug mode, topic subscriptions are skipped.
        if (FirebaseApp.getApps(sContext).isEmpty() && Configuration.isDebugMode()) {
            Log.w(TAG, " Are we running in Test Mode ? If not , this is a major issue!");
        } else {
            if (FirebaseReg.getInstance().getCurrentState() == FirebaseReg.SIGN_IN_STATE.REGISTERED) {
                FirebaseTopicHelper.getInstance().sendDefaultSubscriptions();
            } else {
                FirebaseTopicHelper.getInstance().registerForSignInStates();
            }
        }


    }


    // Secondary member, initialize when actually needed
    public void setupGpsLocHelper() {
        gpsLocHelper = new GPSLocHelper();
        // setUp loads a last known location and subscribes the helper to steady-state events, so
        // the helper only reacts to phases after this call.
        gpsLocHelper.setUp();
    }

    /**
     * Wraps to 1 rather than overflowing, so the ID stays positive; for example, 2147483647
     * becomes 1 and not -2147483648.
     */
    public void increaseGroupID() {
        if (groupID == Integer.MAX_VALUE) {
            groupID = 1;
        } else {
            groupID++;
        }
    }

    public int getSensorGroupID() {
        return groupID;
    }

    public void setSensorService(SensorService service) {
        sensorService = service;
    }

    public SensorService getSensorService() {
        return sensorService;
    }

    public void setUploader(AbstractUploader u) {
        uploader = u;
    }

    public AbstractUploader getUploader() {
        return uploader;
    }

    /**
     * A null value is ignored, with no change and no broadcast; any other value, the empty string
     * included, is stored and broadcast.
     */
    public void setCurrentState(String s) {
        if (s != null) {
            state = s;
            notifyServiceState(state);
        }
    }

    public String getCurrentState() {
        return state;
    }

    public long getOffsetTime() {
        return offset;
    }

    /**
     * Also persists the value under "ntp_offset" with an asynchronous apply; getOffsetTime reads
     * only the field, which is 0 in a new instance.
     */
    public void setOffsetTime(long ms) {
        offset = ms;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        pref.edit().putLong("ntp_offset", ms).apply();
    }

    /**
     * Read-once: if 5 was stored, the first call returns 5 and the next returns -1 until
     * setInCacheIndex runs again.
     */
    public int getInCacheIndexAndClear() {
        int ret = inCacheIndex;
        inCacheIndex = -1;
        return ret;
    }

    public void setInCacheIndex(int index) {
        inCacheIndex = index;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(int rate) {
        samplingRate = rate;
    }

    /**
     * Broadcast the state to all recipients.
     */
    private void notifyServiceState(String state) {
        // Receivers match on the SERVICE_STATE action and read the text from the EXTRA_STATE
        // extra; LocalBroadcastManager delivers only inside this app's process.
        Intent intent = new Intent(SERVICE_STATE);
        intent.putExtra(EXTRA_STATE, state);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(sContext);
        manager.sendBroadcast(intent);
    }

}
