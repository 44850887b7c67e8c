package com.dt.myshake.service.states;

import com.dt.myshake.algorithms.SensorContentValues;
import com.dt.myshake.service.SensorService;

/**
 * @brief This class is abstract and is here to be extended by all other states.
 * 
 * @details This abstract class is designed to be extended by other states in the sensor service
 * state machine. It keeps track of which sensor service it is being called by for future callbacks
 * and it keeps track of the tag used for logging. The addAccelerometerEvent is abstract and must be
 * implemented by classes extending this one.
 * 
 */
public abstract class State {
	/**
	 * Protected so subclasses can call the service directly. It is null for states built with
	 * their no-argument constructors.
	 */
	protected SensorService sensorService;
	private String tag;
	
	public State(SensorService sensorService, String tag) {
		this.sensorService = sensorService;
		this.tag = tag;
	}
	
	public SensorService getSensorService() {
		return sensorService;
	}
	
	public String getTag() {
		return tag;
	}
	
	/**
	 * Called once per accelerometer reading while this state is active. inPocket is only acted on
	 * by PreProcessingState.
	 */
	public abstract void addAccelerometerEvent(SensorContentValues event, boolean inPocket);
}
