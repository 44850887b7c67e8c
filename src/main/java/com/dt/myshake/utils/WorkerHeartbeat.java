package com.dt.myshake.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * WorkManager job that GlobalApplicationState enqueues hourly as "heartbeat worker". Each run sends
 * the same heartbeat as TimedHeartbeats.
 */
public class WorkerHeartbeat extends Worker {

    public WorkerHeartbeat(@NonNull Context context,
                           @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Reported as success without waiting for the send, which HeartbeatHelper completes on its own.
     */
    @NonNull
    @Override
    public Result doWork() {
        HeartbeatHelper.getInstance().sendSendBase("TimedHeartbeats", null);
        return Result.success();
    }
}
