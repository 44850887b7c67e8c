/*
 * Schedules an hourly JobScheduler job that, each time it runs, calls DBMonitorService to prune
 * stale header rows; the work happens synchronously inside onStartJob.
 */
package com.dt.myshake.alarmscheduler;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.dt.myshake.ui.App;

public class DBMonitorAlarmReceiver extends JobService {
    private final String TAG = "DBMonitorAlarmReceiver";
    /**
     * Used as the periodic interval, not a one-off trigger time: 3,600,000 ms repeats every hour.
     */
    private final int TRIGGER_AT_MILLIS = 3600000;// 1 hour


    /**
     * Replaces this receiver's job (id 1) with one hourly job. The NTP job keeps its own id 0.
     */
    public void setAlarm(Context context) {

        ComponentName serviceComponent = new ComponentName(context, getClass());
        JobInfo.Builder builder = new JobInfo.Builder(1, serviceComponent);
        builder.setPeriodic(TRIGGER_AT_MILLIS);
        JobScheduler jobScheduler = App.getContext().getSystemService(JobScheduler.class);
        jobScheduler.cancel(1);
        jobScheduler.schedule(builder.build());

    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        DBMonitorService.startDBMonitorService();
        // False reports the job already finished, since startDBMonitorService runs to completion
        // on this thread before returning.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
