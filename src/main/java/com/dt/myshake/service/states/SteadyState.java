package com.dt.myshake.service.states;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.firebase.FirebaseConfigChange;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.messageevents.SteadyStatePhaseMessageEvents;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.upload.AbstractUploader;

import org.greenrobot.eventbus.EventBus;
import org.ntpsync.util.Log;

/**
* The SteadyState class represents the actual "Waiting for phone to steady" state
* of the sensor service.  Upon entering the state, the service will continue to
* be in this state until the phone is determined to be steady for a period of
* time.
* 
* The norm value of each event is the squared difference to the previous event.
* Any event whose norm value reaches the steady cap resets the state. Once the
* buffer covers the steady time and the summed norm values stay below the steady
* cap, the averages of the buffered events are reported as steady.
*/

public class SteadyState extends State {
	private static final String TAG = "SteadyState";
	
	private int steadyTime;
	private int samplingRate;
	private double steadyCap;
	
	public static final int NUMBER_OF_PHASES = 5;
	/**
	 * Static, so the phase count carries over to later SteadyState instances. It is wrapped modulo
	 * NUMBER_OF_PHASES before posting, so posted values stay within 0..4.
	 */
	private static int PHASE_PROGRESS_COUNTER;
	private long lastPhaseStartTime;
	/**
	 * 60*1000*60/10 = 360000 ms, or 6 minutes per phase. Five phases cover 30 minutes, the default
	 * steady_time.
	 */
	private static final int PUBLISH_PROGRESS_AFTER_EVERY_PHASE_COMPLETES= 60*1000*60*1/10;  //1 Hour / 10 

	private long firstEventTime = -1;
	private long currentTime = -1;
	private boolean bufferFilled = false;
	private boolean normBufferFilled = false;
	private long minNormTime = 30000;	//short period for the norm total value to check for movements
	
	// Writing collected data in buffer
	private long firstNormEventTime;
	private double normTotal;
	private SensorContentValues previousEvent;
    private SensorContentValues firstEvent;
	
    // Uploader flush
	private long lastFlushTime;
	
	// Temp session settings
	private FirebaseConfigChange FBConfigChange;
	private Boolean bTempSession;
	private long tempSessionEndTime;
	
	/**
	 * Constructs a new SteadyState.
	 * @param service SensorService that the SteadyState is running in.
	 */
	public SteadyState(SensorService service) {
		super(service, TAG);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service.getContext());
		// The cap is stored as a string preference. A non-numeric value makes parseDouble throw in
		// the constructor.
		steadyCap = Double.parseDouble(prefs.getString("steady_cap", "0.2"));
		steadyTime = prefs.getInt("steady_time", 30*60*1000);
		samplingRate = prefs.getInt("sampling_rate", 40*1000);
		firstEvent = null;
        lastFlushTime = System.currentTimeMillis();
        lastPhaseStartTime = lastFlushTime;
		
        // Keeps the norm window no longer than the steady window.
        if(minNormTime>steadyTime)
        	minNormTime = steadyTime;
        
        FBConfigChange = FirebaseConfigChange.getInstance();
        
        // Get temp session settings
        bTempSession = prefs.getBoolean("tempSession", false);
        if(bTempSession){
        	// Used as an absolute end time and compared against event timestamps, not as a length.
        	tempSessionEndTime = prefs.getLong("tempSessionDuration", -1);
		}
        else
            tempSessionEndTime = -1;
        
        service.setStateDescription("Waiting for phone to steady");
        if(Constants.DEBUG_MODE) Log.d(TAG, "started steady state (waiting for phone to steady) "+steadyTime);
	}

	/**
     * Called each time that a new event ( movement ) arrives in SteadyState.
     *
     * -Invokes internal method checkIfSteady to inspect if a phone is in rest.
     *
     * -Invokes internal method publishProgress to post the progress of the steady phases.
	 *
     * @param event: - contains the values of x,y,z accelerometer sensors.
     *               - contains the timestamp
     *
	 */
	
	@Override
	public void addAccelerometerEvent(SensorContentValues event, boolean inPocket) {
		long firstTime = event.getAsLong("Timestamp");
		
		 publishProgress(firstTime);
		 
		 // Handle sessionEndTime
		 if(bTempSession && firstTime >= tempSessionEndTime){
			 bTempSession = false;
			 FBConfigChange.restoreSettings();
		 }
		 
		 // Flush uploader periodically
		 if (firstTime - lastFlushTime > 1000*60*3) { // 3 Min
             lastFlushTime = firstTime;
             if (sensorService != null) {
                 AbstractUploader uploader = GlobalApplicationState.getInstance().getUploader();
                 if (uploader != null) {
                     try {
                         uploader.flush(-1);
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
             }
         }
		 
		// Must run before noJerk, which reads the NORM_VALUE stored here.
		calculateNormValue(event);
		if(noJerk(event)) { //check norm value
			if(normBufferFilled) {
				try {
					// Slides the norm window by dropping the oldest event's norm and advancing to
					// the next buffered event. A null result leaves firstEvent null, so the buffer
					// restarts from the current event below.
					normTotal -= firstEvent.getAsDouble("NORM_VALUE");
					firstEvent = sensorService.nextEvent(firstEvent);
					if(firstEvent!=null){
						firstNormEventTime = firstEvent.getAsLong("Timestamp");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			currentTime = event.getAsLong("Timestamp"); //get new time
			
		
			// If steady buffer full then advance its start and check
			if (bufferFilled) {
				firstEventTime += samplingRate*1;
				checkIfSteady();
			} 
		
			if(firstEvent == null) {
				firstEventTime = currentTime;
				firstNormEventTime = currentTime;
				firstEvent = event;
				lastFlushTime = firstNormEventTime;
			} else if (currentTime - firstEventTime > steadyTime) { 
				bufferFilled = true;
			} 
			if (currentTime - firstNormEventTime > minNormTime){ 
				normBufferFilled = true;
			}
		} else { 
			// Any jerk discards both windows. previousEvent is kept, so the next norm is measured
			// against this jerky event.
			firstEvent = null;
			firstEventTime = -1;
			bufferFilled = false;
			normBufferFilled = false;
			firstNormEventTime = -1;
			normTotal = 0;
			if(Constants.DEBUG_MODE) Log.d(TAG, "init the state due to movements");
		}
	}

	public long getSteadyTime() {
		if(firstEvent != null) {
			return currentTime - firstEventTime;
		} else {
			// -1 means no steady buffer is being collected.
			return -1;
		}
	}

	private void calculateNormValue(SensorContentValues event) {
		if (previousEvent == null) {
			// The very first event has no predecessor and gets norm 0, so it passes noJerk
			// whenever steadyCap is positive.
			event.put("NORM_VALUE", 0.0);
		} else {
				Double normValue = getNormValue(previousEvent, event);
				event.put("NORM_VALUE", normValue.doubleValue());
				
				normTotal += normValue;
		} 
		previousEvent = event;
	}
	
	/**
	 * Checks if the phone is not moved.
	 */
	private void checkIfSteady() {
			if(normTotal < steadyCap) {
				double xAccelAverage = 0;
				double yAccelAverage = 0;
				double zAccelAverage = 0;
				// This local shadows the field. Here it sums vector magnitudes, e.g. (0, 0, 9.81)
				// adds 9.81.
				double normTotal = 0;
				double timeDeltaTotal = 0;
				int count = 0;
				SensorContentValues event = firstEvent;

				while (event != null) {
					float xAccel = event.getAsFloat("ACC_X");
					float yAccel = event.getAsFloat("ACC_Y");
					float zAccel = event.getAsFloat("ACC_Z");
					
					xAccelAverage += xAccel;
					yAccelAverage += yAccel;
					zAccelAverage += zAccel;
					normTotal += Math.sqrt(Math.pow(xAccel, 2)+Math.pow(yAccel, 2)+Math.pow(zAccel, 2));
					count++;
					
					long prevTime = event.getAsLong("Timestamp");
					
					event = sensorService.nextEvent(event);
					if(event!=null){
						long currTime = event.getAsLong("Timestamp");
						// Only events before the current event are averaged.
						if(currTime >= this.currentTime){
							break;
						}
						timeDeltaTotal+= currTime-prevTime;
					}
				}
				xAccelAverage /= count;
				yAccelAverage /= count;
				zAccelAverage /= count;
				// count events have count - 1 gaps between them, so this is the mean spacing of
				// the buffered events.
				double avgTimeDelta = (timeDeltaTotal/(count-1));
				normTotal = normTotal/count;
				
				getSensorService().steadyFinished(currentTime, (float)xAccelAverage, (float)yAccelAverage, (float)zAccelAverage, normTotal, avgTimeDelta);
				
				// Flush uploader
				if (sensorService != null) {
					AbstractUploader uploader = GlobalApplicationState.getInstance().getUploader();
					if (uploader != null) {
						try {
							uploader.flush(-1);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} 
	}
	
	/**
	 * Checks if the phone is not moved.
	 */
	private boolean noJerk(SensorContentValues event) {
		// Strict comparison: with cap 0.2, deltas of (0.4, 0.2, 0) give 0.16 + 0.04 = 0.20, which
		// counts as a jerk.
		if(event.getAsDouble("NORM_VALUE")<steadyCap) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calculates the norm value of a movement between two events.
	 * @param firstEvent earlier event
	 * @param secondEvent later event
	 */
	private Double getNormValue(SensorContentValues firstEvent, SensorContentValues secondEvent) {
		float xAccel1 = firstEvent.getAsFloat("ACC_X");
		float yAccel1 = firstEvent.getAsFloat("ACC_Y");
		float zAccel1 = firstEvent.getAsFloat("ACC_Z");
		float xAccel2 = secondEvent.getAsFloat("ACC_X");
		float yAccel2 = secondEvent.getAsFloat("ACC_Y");
		float zAccel2 = secondEvent.getAsFloat("ACC_Z");
		// Squared distance with no square root, so steadyCap is in squared acceleration units.
		return Math.pow(xAccel1 - xAccel2, 2) + Math.pow(yAccel1 - yAccel2, 2) + Math.pow(zAccel1 - zAccel2, 2);
	}
	
	/**
     * Publishes the steady phase progress each time a phase period has elapsed.
     * @param timestamp Current timestamp of sensor event for checkpoint.
     */
    private void publishProgress(long timestamp){
    	
    	if(timestamp - lastPhaseStartTime >= PUBLISH_PROGRESS_AFTER_EVERY_PHASE_COMPLETES){
    		
    		PHASE_PROGRESS_COUNTER %= NUMBER_OF_PHASES;
    		// Post-increment posts the current phase number, then advances it.
    		EventBus.getDefault().post(new SteadyStatePhaseMessageEvents(this, PHASE_PROGRESS_COUNTER++));
    		
    		lastPhaseStartTime = timestamp;
    	}
    }
}
