package com.dt.myshake.service.states;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.service.StateMachineSensorService;

public class StreamingState extends State {
	private static final String TAG = "StreamingState";
	private long firstEventTime = -1;
	private long streamTime;
	private boolean gpsRequested;
	
	/**
	 * Constructs a new StreamingState without a service.
	 */
	
	public StreamingState() {
		super(null, TAG);
	}
	
	/**
	 * Constructs a new StreamingState.
	 * @param service SensorService that the StreamingState is running in.
	 */
	public StreamingState(SensorService service) {
		super(service, TAG);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service.getContext().getApplicationContext());
		// Milliseconds. The default is 4 minutes, i.e. 240000 ms.
		streamTime = prefs.getInt("streaming_time", 4*60*1000); //default 4 min
		
		if(Constants.DEBUG_MODE) {
			Log.d(TAG, "streaming time: " + streamTime);
			Log.d(TAG, "pre-trigger time: 60000");
		}
		
		service.setStateDescription("Streaming");
	}
	
	/**
	 * Constructs a new StreamingState.
	 * @param service SensorService that the StreamingState is running in.
	 * @param streamTime Amount of time in milliseconds to stream; used only if positive.
	 */
	public StreamingState(SensorService service, long streamTime) {
		this(service);
		// A zero or negative argument keeps the preference or default time.
		if(streamTime > 0) { // overwrite default with the given time
			this.streamTime = streamTime;
		}
		gpsRequested = false;
	}

	@Override
	public void addAccelerometerEvent(SensorContentValues event, boolean inPocket) {	
		long firstTime = event.getAsLong("Timestamp");		
		// -1 marks that no period has started. The first event starts the period and turns on GPS
		// and GPS uploading.
		if (firstEventTime == -1) {
			firstEventTime = firstTime;
			((StateMachineSensorService)sensorService).requestGPS();
			((StateMachineSensorService)sensorService).turnOnOffGPSUploading(true);
			gpsRequested = true;
		} else if (firstTime - firstEventTime > streamTime) {
			getSensorService().streamingFinished();
			((StateMachineSensorService)sensorService).turnOnOffGPSUploading(false);
			gpsRequested = false;
			firstEventTime = -1;
		} 
	}

	
}
