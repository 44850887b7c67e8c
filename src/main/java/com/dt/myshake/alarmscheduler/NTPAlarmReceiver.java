/*
 * Runs a JobScheduler job (id 0) that fetches NTP time metadata off the main thread. onStartJob
 * starts a worker that hands NtpSyncService a callback. The callback stores a successful offset in
 * GlobalApplicationState, or on failure carries forward the last saved NTP value, then saves the
 * record through NtpSharedPrefHelper. setAlarm and setAlarm30Min differ only in period, and they
 * replace each other because both use id 0.
 */
package com.dt.myshake.alarmscheduler;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.pojos.TimeMetaDataPojo;
import com.dt.myshake.ui.App;

import org.ntpsync.service.NtpSyncService;
import org.ntpsync.util.Log;

public class NTPAlarmReceiver extends JobService {
    private final String TAG = "NTPAlarmReceiver";


    /**
     * Hourly (3,600,000 ms) periodic job with id 0. Only this job is replaced; the DB monitor job
     * has its own id.
     */
    public void setAlarm(Context context) {
        ComponentName serviceComponent = new ComponentName(context, getClass());
        JobInfo.Builder builder = new JobInfo.Builder(0, serviceComponent);
        builder.setPeriodic(3600000L);
        JobScheduler jobScheduler = App.getContext().getSystemService(JobScheduler.class);
        jobScheduler.cancel(0);
        jobScheduler.schedule(builder.build());

    }

    /**
     * Same job id as setAlarm, so calling either replaces whichever period is active; 30*60*1000 =
     * 1,800,000 ms.
     */
    public void setAlarm30Min(Context context) {
        ComponentName serviceComponent = new ComponentName(context, getClass());
        JobInfo.Builder builder = new JobInfo.Builder(0, serviceComponent);
        builder.setPeriodic(30 * 60 * 1000L);
        JobScheduler jobScheduler = App.getContext().getSystemService(JobScheduler.class);
        jobScheduler.cancel(0);
        jobScheduler.schedule(builder.build());

    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.d(TAG, "start job");
        android.util.Log.d(TAG, "Attempting to get new NTP offset");
        GlobalApplicationState globalApplicationState = GlobalApplicationState.getInstance();
        // onStartJob runs on the main thread, so the network lookup goes to a separate thread.
        new Thread(new Runnable()
        {
            @Override
            public void run() {
                try{
                    Handler.Callback callback = new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            TimeMetaDataPojo t = (TimeMetaDataPojo) msg.obj;
                            if (t != null) {
                                NtpSharedPrefHelper ntpSharedPrefHelper = new NtpSharedPrefHelper();
                                // Only a successful result updates the offset held in
                                // GlobalApplicationState.
                                if (t.getFlag() == TimeMetaDataPojo.ERROR_SUCCESS) {
                                    if (globalApplicationState != null) {
                                        globalApplicationState.setOffsetTime(t.getOffset());
                                    }
                                    android.util.Log.d(TAG, "New NTP offset " + t.getOffset());
                                } else {
                                    // A failed result gets the previous last-NTP value copied in,
                                    // so the earlier value survives the save below.
                                    t.setLastNtp(ntpSharedPrefHelper.getLastNTP(App.getContext()));
                                }
                                ntpSharedPrefHelper.set(App.getContext(), t, true);

                            }
                            return false;
                        }
                    };
                    NtpSyncService.getTimeMetaData(callback);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Reached whether or not getTimeMetaData threw; false asks the scheduler not to
                // retry this run, leaving the next one to the periodic schedule.
                jobFinished(jobParameters, false);
            }
        }).start();
        // Returning true keeps the job running until the thread calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // No retry when the system stops the job early; the next periodic run follows as
        // scheduled.
        return false;
    }
}
