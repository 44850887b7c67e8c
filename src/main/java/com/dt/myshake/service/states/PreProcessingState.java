package com.dt.myshake.service.states;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.service.ann.DetectionAlgorithmWrapper;

import java.math.BigDecimal;

import org.ntpsync.util.Log;

/**
* The PreProcessingState class represents the "Pre-Processing" state of the sensor service.
* Each accelerometer event is high-pass filtered and fed to the ANN (artificial neural network)
* detector. A result above 0.9 finishes pre-processing positively; otherwise pre-processing is
* finished negatively after ACTIVITY_THRESHOLD seconds. The PGA (peak ground acceleration)
* reported by the detector is kept as well.
*/

public class PreProcessingState extends State {
	private static final String TAG = "PreProcessingState";
	private static final long ACTIVITY_THRESHOLD = 10;
	private long startingTimestamp;
	
	float accX0 = 0, accX1=0, accY0 = 0, accY1=0, accZ0 = 0 , accZ1=0;
	float valX0 = 0, valX1=0, valY0 = 0, valY1=0, valZ0 = 0 , valZ1=0;
	double pga = 0;
	
	private DetectionAlgorithmWrapper neuralDetector;
	/**
	 * Constructs a new PreProcessingState without a service.
	 */

	public PreProcessingState() {
		super(null, TAG);
	}
	
	/**
	 * Constructs a new PreProcessingState.
	 * @param service SensorService that the PreProcessingState is running in.
	 * @param startingTimestamp Timestamp from which the activity period is measured.
	 */
	public PreProcessingState(SensorService service, long startingTimestamp) {
		super(service, TAG);
		this.startingTimestamp = startingTimestamp;
		Log.d(TAG, "Pre streaming state");
		service.setStateDescription("Preprocessing");
		neuralDetector = new DetectionAlgorithmWrapper(service.getContext());
	}
	
	/**
	 * Called each time that a new movement arrives in order to made a final check to decide for
	 * the existence of an earthquake.
	 * 
	 * @param event: SensorContentValues containing the sensor reading
	 * @param inPocket: If phone is in pocket
	 */
	
	@Override
	public void addAccelerometerEvent(SensorContentValues event, boolean inPocket) {
 		// Timestamps are in milliseconds; the activity check below measures from startingTimestamp
 		// in the same unit.
 		long ts = event.getAsLong("Timestamp");
 		float accX_initial = event.getAsFloat("ACC_X");
		float accY_initial = event.getAsFloat("ACC_Y");
		float accZ_initial = event.getAsFloat("ACC_Z");
		valX0 = accX_initial;
		valY0 = accY_initial;
		valZ0 = accZ_initial;
		
		// The filter needs the previous raw and filtered values, so the history fields are shifted
		// only after these three calls. Example: a first reading of 9.8 from zero history gives
		// 9.8 / 1.1111112 ≈ 8.82. If the reading stays at 9.8, the outputs are 8.82 * 0.8 ≈ 7.06,
		// then 5.64, decaying toward 0.
		accX0 = toground_rt(valX0,valX1,accX0,accX1);
		accY0 = toground_rt(valY0,valY1,accY0,accY1);
		accZ0 = toground_rt(valZ0,valZ1,accZ0,accZ1);
		long timeBefore = System.currentTimeMillis();
		
		// A result of -1 means the detector was not asked. In a pocket the reading is skipped and
		// neither result branch below fires.
		double result = inPocket?-1:neuralDetector.addAccelerometerReading(ts, accX0, accY0, accZ0);
		long timeAfter = System.currentTimeMillis();
 		
		valX1 = valX0;
		valY1 = valY0;
		valZ1 = valZ0;
		accX1 = accX0;
		accY1 = accY0;
		accZ1 = accZ0;
		
		// PGA is read even when the detector was skipped, so it keeps the last value the detector
		// reported.
		pga = neuralDetector.getPGA();
		
		if(result!=-1 && result<=0.9){
			try {
				((StateMachineSensorService) getSensorService()).sendHeartbeatPreProcMsg(System.currentTimeMillis(), (short)30, pga);
				Log.d(TAG,"ANN result: "+new BigDecimal(result).toPlainString()+" time: "+(timeAfter-timeBefore)+" pga: "+pga);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Moving startingTimestamp to this reading makes the elapsed time below 0, so one reading
		// cannot finish both positively and negatively.
		if(result>0.9){
			try {
				startingTimestamp=ts;
				Log.d(TAG,"Detected: ANN result: "+new BigDecimal(result).toPlainString()+" time: "+(timeAfter-timeBefore)+" pga: "+pga);
				
				getSensorService().preProcessingFinished(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// timestamps are in ms, activity threshold in seconds
		long currTimeStamp = ts;
		// Integer division truncates: 9999 ms elapsed gives 9 and continues, while 10000 ms gives
		// 10 and finishes negatively. The start is reset, so any later readings on this instance
		// measure a fresh period.
		if ( (currTimeStamp - startingTimestamp)/1000 >= ACTIVITY_THRESHOLD) {
			try {
				 startingTimestamp=ts;
				getSensorService().preProcessingFinished(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public double getPGA(){
		return pga;
	}
	
	/**
     * High-pass filter step.
     *
     * @param valCurr current raw value
     * @param valLast previous raw value
     * @param filCurr current filtered value (unused)
     * @param filLast previous filtered value
     * @return filtered value
     */
    private float toground_rt(float valCurr, float valLast,float filCurr, float filLast) {
        // Dividing by 1.1111112 is about the same as multiplying by 0.9.
        return ((valCurr - valLast) / 1.1111112f) + (0.8f * filLast);
    }
}
