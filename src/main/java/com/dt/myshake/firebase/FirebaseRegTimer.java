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
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "Register again....");
        FirebaseReg.getInstance().reRegister();
        // Returning true marks the job as still running after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // true asks JobScheduler to reschedule the job after it is stopped.
        return true;
    }
}
