package com.dt.myshake.service;

import android.content.Context;
import android.location.Location;

import com.dt.myshake.algorithms.SensorContentValues;

/**
 * The sensor service as the readers, the states, the uploaders and the push handlers see it. The
 * readers feed samples in, the states report back when they finish, and the rest asks for
 * heartbeats or a recording period.
 */
public interface SensorService {

    Context getContext();

    Object getSystemService(String name);

    /**
     * Called by the readers for each accelerometer sample. magnitude is null when no magnetometer
     * values are known; timestamps are in ms.
     */
    void processAccelerometerEvent(float[] values, float[] magnitude, long magTS, Location loc, long accelTS);

    void accuracyChanged();

    /**
     * SteadyState found the phone still; the averages of the steady window are passed on.
     */
    void steadyFinished(long eventTime, float stableX, float stableY, float stableZ, double g, double averageDelayInMillis);

    /**
     * TriggerState (or the STA/LTA detector) saw a reading leave the steady values at ts.
     */
    void triggerFinished(long ts);

    /**
     * PreProcessingState ended; true when the detector scored an earthquake.
     */
    void preProcessingFinished(boolean didEarthquakeOccur);

    void streamingFinished();

    void setStateDescription(String description);

    String getStateDescription();

    String getLogicMode();

    String getUploadMode();

    /**
     * The sample stored after current in the ring of caches, or null when current is the newest.
     */
    SensorContentValues nextEvent(SensorContentValues current);

    void requestHeartBeatMessage();

    /**
     * Streams for period ms; triggerType tells the server who asked for it.
     */
    void setDuration(long period, short triggerType);
}
