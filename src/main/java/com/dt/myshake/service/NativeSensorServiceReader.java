/*
 * Reads accelerometer samples through the "native-sensor-reader" library instead of the Java
 * sensor API. The constructor starts native monitoring with the sampling period from preferences
 * (default 40*1000), and onDestroy stops it. Each sample passed to processAccelerometerEvent is
 * packed into a reused three-element array and handed to SensorService, with no magnetometer
 * values and the inherited lastLocation.
 */
package com.dt.myshake.service;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NativeSensorServiceReader extends SensorServiceReader {
	private float[] accelerometerVals = new float[3];
	private float[] magnetometerVals = new float[3];

    public NativeSensorServiceReader(SensorService service) {
        super(service);

        // The library must be loaded before startMonitoring is called, since native methods cannot
        // run until their library is loaded.
        System.loadLibrary("native-sensor-reader");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service.getContext());
        int sensor_sampling_per = prefs.getInt("sampling_rate", 40*1000);
        startMonitoring(sensor_sampling_per);
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
        stopMonitoring();
    }

    long count = 0;
	public void processAccelerometerEvent(float x, float y, float z, long systemTimestamp,
			float version_c, float version_d, float version_e, long sensorTimestamp) {
		
		accelerometerVals[0] = x;
		accelerometerVals[1] = y;
		accelerometerVals[2] = z;
		
		// The field is set to null on every sample, so the service always receives null
		// magnetometer values from this reader.
		magnetometerVals = null;

		// sensorTimestamp goes in the timestamp slot, and systemTimestamp is passed last.
		sensorService.processAccelerometerEvent(accelerometerVals, magnetometerVals,
					sensorTimestamp, lastLocation, systemTimestamp);
	}
    
    private native void startMonitoring(int period);
    private native void stopMonitoring();
}
