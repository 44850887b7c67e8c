package com.dt.myshake.utils;

import android.app.job.JobParameters;
import android.app.job.JobService;

import org.ntpsync.util.Log;

/*
  Job service that sends a heartbeat each time the job runs.
 */
public class TimedHeartbeats extends JobService {
    /**
     * Returning true tells JobScheduler the work continues after this method returns.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("TimedHeartbeats", "Engage!!!!");
        HeartbeatHelper.getInstance().sendSendBase("TimedHeartbeats", null);
        return false;
    }

    /**
     * Returning true asks JobScheduler to reschedule the stopped job.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
