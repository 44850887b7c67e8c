package com.dt.myshake.service.states;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.service.SensorService;

/**
* The TriggerState class represents the "Waiting for trigger" state of the
* sensor service.  Each new accelerometer reading is compared against the
* stable x, y, z values; when the largest absolute difference exceeds the
* trigger threshold, the trigger is finished.
*/


public class TriggerState extends State {
	private static final String TAG = "TriggerState";
	
	private float stableX;
	private float stableY;
	private float stableZ;
	
	private double triggerThreshold;
	
	/**
	 * Constructs a new TriggerState without a service.
	 */
	
	public TriggerState() {
		super(null, TAG);
	}
	
	/**
	 * Constructs a new TriggerState.
	 * @param service SensorService that the TriggerState is running in.
	 * @param stableX AverageX constant. Is the accelX value we are going to compare against
	 * @param stableY AverageY constant. Is the accelY value we are going to compare against
	 * @param stableZ AverageZ constant. Is the accelZ value we are going to compare against
	 * @param value1 unused
	 * @param value2 unused
	 */

	public TriggerState(SensorService service, float stableX, float stableY, float stableZ, double value1, double value2) {
		// value1 and value2 are not stored.
		super(service, TAG);
		this.stableX = stableX;
		this.stableY = stableY;
		this.stableZ = stableZ;
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service.getContext());
		// Parsed from a string preference, in the same units as the accelerometer values. A
		// non-numeric value throws here.
		triggerThreshold = Double.parseDouble(prefs.getString("trigger_threshold", "0.1"));
		service.setStateDescription("Waiting for trigger");
	}

	/**
     * Invokes internal method checkTrigger.
	 *
     * @param event: - contains the values of x,y,z accelerometer sensors.
     *               - contains the timestamp
	 */
	
	@Override
	public void addAccelerometerEvent(SensorContentValues event, boolean inPocket) {
		checkTrigger(event);
	}
	
	public void checkTrigger(SensorContentValues event) {		
		long currTimestamp = event.getAsLong("Timestamp");
		float accelx = event.getAsFloat("ACC_X");
		float accely = event.getAsFloat("ACC_Y");
		float accelz = event.getAsFloat("ACC_Z");
		
		float xDiff = Math.abs(accelx-stableX);
		float yDiff = Math.abs(accely-stableY);
		float zDiff = Math.abs(accelz-stableZ);
		// Largest single-axis deviation. Example: stable (0, 0, 9.8) and a reading of (0.05, 0.02,
		// 9.95) give diffs of 0.05, 0.02 and 0.15, so the max is 0.15.
		float maxDiff = Math.max(xDiff, Math.max(yDiff, zDiff));
		
		// Strictly greater than the threshold. Every reading above it calls triggerFinished;
		// nothing here suppresses repeats while this state stays active.
		if (maxDiff > triggerThreshold) {
			getSensorService().triggerFinished(currTimestamp);
			Log.d(TAG, "Trigger finished (simple state machine");
		} 
	}
}
