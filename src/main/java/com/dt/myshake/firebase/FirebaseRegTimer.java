package com.dt.myshake.firebase;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * @Description: This job registers the device with Firebase again, so that the user stays
 * registered.
 */
public class FirebaseRegTimer extends JobService {
    private String TAG = "FirebaseRegTimer";

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.d(TAG, "Register again....");
        FirebaseReg.getInstance().reRegister(new Runnable() {
            @Override
            public void run() {
                jobFinished(jobParameters, false);
            }
        });
        // Returning true marks the job as still running until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // true asks JobScheduler to reschedule the job after it is stopped.
        return true;
    }
}
