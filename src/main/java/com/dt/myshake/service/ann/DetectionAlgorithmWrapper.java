/*
 * Takes one DetectionAlgorithm from the ANNLoader singleton at construction and forwards
 * accelerometer readings and PGA queries to it, so an update finishing later leaves this wrapper's
 * instance unchanged, while getANNversion reports the loader's current version.
 */
package com.dt.myshake.service.ann;

import android.content.Context;

import com.dt.myshake.algorithms.ann.DetectionAlgorithm;

public class DetectionAlgorithmWrapper {

	private DetectionAlgorithm algorithm;
	private ANNLoader annLoader;
	
	public DetectionAlgorithmWrapper(Context ctx) {
		annLoader = ANNLoader.getInstance();
		algorithm = annLoader.getDetectionAlgorithm(ctx);
	}

	public String getANNversion() {
		return ANNLoader.getInstance().getCurrentVersion();
	}
	
	public double addAccelerometerReading(long timestamp, float x, float y, float z) {
		return algorithm.addAccelerometerReading(timestamp, x, y, z);
	}
	
	public double getPGA() {
		return algorithm.getPGA();
	}
	
	
}
