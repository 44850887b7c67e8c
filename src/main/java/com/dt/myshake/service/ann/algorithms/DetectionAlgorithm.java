/*
 * Declares a detector contract: one method reduces a list of sensor-value arrays to a double
 * score, another reports a further double.
 */
package com.dt.myshake.service.ann.algorithms;

import com.dt.myshake.algorithms.SensorContentValues;

import java.util.ArrayList;

public interface DetectionAlgorithm {
	public double getANNResult(ArrayList<SensorContentValues[]> contentValues, boolean standDeviation);
	public double getPGA();
}
