/*
 * Schedules work on the main thread after a delay and, for NTP updates, fetches a fresh time
 * offset and reports the outcome through a callback. A single shared instance posts a Runnable to
 * the main Looper. When the Runnable fires, it looks up the currently registered sensor service
 * and dispatches on a command string to start recording, request a heartbeat or refresh NTP. The
 * NTP path reads time metadata and stores the offset on success. It saves the metadata either way,
 * then calls the supplied callback synchronously.
 */
package com.dt.myshake.firebase.schedule;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.pojos.TimeMetaDataPojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.HeartbeatHelper;
import com.dt.myshake.utils.Utils;

import org.ntpsync.service.NtpSyncService;

public class ScheduleTasks {

    public static final String TASK_SCHEDULE = "schedule";
    public static final String TASK_TYPE = "type";
    public static final String TASK_DELAY = "after";
    public static final String TASK_COMMANDS = "commands";
    public static final String TASK_DURATION = "duration";
    public static final String TASK_IMMEDIATELY = "immediately";
    public static final String TASK_RECORD = "StartRecording";
    public static final String TASK_SEND_HEARTBEAT = "SendHeartbeat";
    public static final String TASK_UPDATE_NTP = "UpdateNtp";

    private final String TAG = ScheduleTasks.class.getSimpleName();
    private static volatile ScheduleTasks sInstance;

    private ScheduleTasks() {

    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; every later
     * call returns the same object.
     */
    public static synchronized ScheduleTasks getInstance() {
        if(sInstance == null)
            sInstance = new ScheduleTasks();

        return sInstance;
    }

    public void startRecording(int delay) {
        scheduleTasks(delay, TASK_RECORD);
    }

    /**
     * The delay is in milliseconds, as postDelayed takes it; even a delay of zero is queued and
     * runs on a later main-loop turn, not inline.
     */
    private void scheduleTasks(int delay, final String command) {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Read when the Runnable runs, not when it is scheduled, so it reflects whichever
                // service is registered at that moment and may be null.
                StateMachineSensorService stateMachineSensorService = (StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService();

                switch (command) {

                    case TASK_RECORD:
                        // The service is started only when it is not already running and the app
                        // is in the foreground; otherwise only the branch below can affect
                        // recording.
                        if (!Utils.isSensorServiceRunning() && !Utils.isAppInBackground()) {
                            Intent startSrv = new Intent(App.getContext(), StateMachineSensorService.class); // Create an Explicit Intent for the service Sensor Service
                            startSrv.putExtra("TRIGGER", (short) 0x04);
                            // The service starts later, so it reads its recording period from the
                            // preferences; it stops itself when the period ends.
                            PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putLong(Constants.PREF_UPLOAD_PERIOD, 0x003a980).commit();
                            App.getContext().startService(startSrv); // Start the sensor service
                        }

                        // A service that is already registered gets the duration directly.
                        if (stateMachineSensorService != null) {
                            stateMachineSensorService.setDuration(0x003a980, (short) 5);
                        }

                        break;
                    case TASK_SEND_HEARTBEAT:
                        if (stateMachineSensorService != null) {
                            stateMachineSensorService.requestHeartBeatMessage();
                        }
                        break;
                    case TASK_UPDATE_NTP:

                        NTPCallback(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // The message result is not inspected, so NTP data is sent whether
                                // the sync succeeded or failed.
                                HeartbeatHelper.getInstance().sendNTPData(null);
                                return false;
                            }
                        });

                        break;
                }
            }
        }, delay);
    }

    public void NTPCallback(Handler.Callback callback) {
        Log.d(TAG, "Attempting to get new NTP offset");

        GlobalApplicationState globalApplicationState = GlobalApplicationState.getInstance();
        Message msg = new Message();
        // Starts as failure, so a null metadata result and a non-success flag both reach the
        // callback as failure.
        msg.arg1 = TimeMetaDataPojo.ERROR_GENERIC_FAILURE;
        TimeMetaDataPojo timeMetaDataPojo;

        timeMetaDataPojo = NtpSyncService.getTimeMetaData();

        if (timeMetaDataPojo != null) {
            NtpSharedPrefHelper ntpsd = new NtpSharedPrefHelper();
            if (timeMetaDataPojo.getFlag() == TimeMetaDataPojo.ERROR_SUCCESS) {
                msg.arg1 = TimeMetaDataPojo.ERROR_SUCCESS;
                if (globalApplicationState != null) {
                    globalApplicationState.setOffsetTime(timeMetaDataPojo.getOffset());
                }
                Log.d(TAG, "New NTP offset " + timeMetaDataPojo.getOffset());

            } else {
                // On failure, the previous last-sync value is copied from storage so that the save
                // below keeps it.
                timeMetaDataPojo.setLastNtp(ntpsd.getLastNTP(App.getContext()));
            }
            ntpsd.set(App.getContext(), timeMetaDataPojo, true);
        }
        if (callback != null) {
            // Runs synchronously on the caller's thread, even when no metadata was obtained.
            callback.handleMessage(msg);
        }
    }

}
