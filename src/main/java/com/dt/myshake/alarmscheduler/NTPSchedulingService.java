/*
 * Fetches NTP time metadata synchronously and records it. A successful result updates the offset
 * in GlobalApplicationState, a failed one keeps the previously saved last-NTP value, and either
 * way the record is saved through NtpSharedPrefHelper. onHandleIntent does this for each intent on
 * the IntentService worker thread. NTPCallback does the same and then reports the outcome to a
 * callback the caller supplies.
 */
package com.dt.myshake.alarmscheduler;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.pojos.TimeMetaDataPojo;

import org.ntpsync.service.NtpSyncService;

public class NTPSchedulingService extends IntentService {
    public static final String TAG = "NTP SchedulingService";

    public NTPSchedulingService() {
        super("NTP Scheduling Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "Attempting to get new NTP offset");

        GlobalApplicationState globalApplicationState = GlobalApplicationState.getInstance();
        // Blocking call; it can run here because IntentService delivers intents off the main
        // thread.
        TimeMetaDataPojo t = NtpSyncService.getTimeMetaData();
        if (t != null) {
            NtpSharedPrefHelper ntpSharedPrefHelper = new NtpSharedPrefHelper();
            if (t.getFlag() == TimeMetaDataPojo.ERROR_SUCCESS) {
                if (globalApplicationState != null) {
                    globalApplicationState.setOffsetTime(t.getOffset());
                }
                Log.d(TAG, "New NTP offset " + t.getOffset());
            } else {
                t.setLastNtp(ntpSharedPrefHelper.getLastNTP(this));
            }
            ntpSharedPrefHelper.set(this, t, true);
        }
    }

    public void NTPCallback(Handler.Callback callback) {
        Log.d(TAG, "Attempting to get new NTP offset");

        GlobalApplicationState globalApplicationState = GlobalApplicationState.getInstance();
        Message msg = new Message();
        // Defaults to failure, so a null result or a non-success flag both reach the callback as
        // ERROR_GENERIC_FAILURE.
        msg.arg1 = TimeMetaDataPojo.ERROR_GENERIC_FAILURE;
        TimeMetaDataPojo t = NtpSyncService.getTimeMetaData();
        if (t != null) {
            NtpSharedPrefHelper ntpSharedPrefHelper = new NtpSharedPrefHelper();
            if (t.getFlag() == TimeMetaDataPojo.ERROR_SUCCESS) {
                msg.arg1 = TimeMetaDataPojo.ERROR_SUCCESS;
                if (globalApplicationState != null) {
                    globalApplicationState.setOffsetTime(t.getOffset());
                }
                Log.d(TAG, "New NTP offset " + t.getOffset());
            } else {
                t.setLastNtp(ntpSharedPrefHelper.getLastNTP(this));
            }
            ntpSharedPrefHelper.set(this, t, true);
        }
        if (callback != null) {
            // Only arg1 carries the result; the callback runs on the calling thread, after any
            // save above.
            callback.handleMessage(msg);
        }
    }
}
