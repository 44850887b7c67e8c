/*
 * Listens to Android's accelerometer and forwards each new reading, together with the wall-clock
 * time, to SensorService.processAccelerometerEvent. The constructor registers the listener at the
 * game delay rate, and pauseSensor and unPauseSensor switch that registration off and on, tracked
 * by bIsActive. onDestroy unregisters and drops the service reference, so any later event is
 * ignored.
 */
package com.dt.myshake.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import java.util.Arrays;

public class JavaSensorServiceReader implements SensorEventListener {

    private SensorManager	sensorManager;
    protected SensorService sensorService;

    private Sensor	accelerometer;
    /**
     * Holds the last forwarded reading and is also the reference used to spot duplicate events.
     */
    private float[] accelerometerValues  = new float[3];

    private long lastMagnetometerTimestamp;

    private float[] lastMagnetometerVals  = new float[3];
    private long lastSystemTimestamp = 0;
    private Boolean bIsActive;

    public JavaSensorServiceReader(SensorService service) {
        this.sensorService = service;

        this.sensorManager = (SensorManager) this.sensorService.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(sensorService.getContext());
        prefs.getInt("sampling_rate", 40*1000);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        bIsActive = true;
    }

    public void onSensorChanged(SensorEvent event) {
        if (sensorService == null)
            return;

        long t;

        t = System.currentTimeMillis();

        // A reading is dropped only if it arrives in the same millisecond as the last forwarded
        // one and has equal values. For example, a repeat at t=1000 is ignored, but the same
        // values at t=1001 are forwarded.
        if (t == lastSystemTimestamp)
            if (Arrays.equals(event.values, accelerometerValues))
                return;

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The reading is copied into one reused array, so the service gets the same array
            // object each time, and the next event overwrites its contents.
            System.arraycopy(event.values, 0, accelerometerValues, 0, event.values.length);
            sensorService.processAccelerometerEvent(accelerometerValues, lastMagnetometerVals, lastMagnetometerTimestamp,
                    null, t);
            lastSystemTimestamp = t;
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        sensorService.accuracyChanged();
    }

    /**
     * Clearing sensorService makes onSensorChanged return early for any event delivered after
     * teardown.
     */
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager.unregisterListener(this);

            sensorManager = null;
            accelerometer = null;

        }
        sensorService = null;
    }

    public void pauseSensor() {
        // The flag keeps repeated calls from unregistering or registering twice.
        if(bIsActive) {
            bIsActive = false;
            sensorManager.unregisterListener(this, accelerometer);
        }
    }

    public void unPauseSensor() {
        if(!bIsActive) {
            bIsActive = true;
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public boolean isActive() {
        return bIsActive;
    }
}
