package com.dt.myshake.algorithms.ann;

/**
 * Readings are fed one at a time. getPGA returns the value from the latest calculation.
 */
public interface DetectionAlgorithm {

    /**
     * Add the latest accelerometer values and run the algorithm
     * @param timestamp time of the reading
     * @param x
     * @param y
     * @param z
     */
    double addAccelerometerReading(long timestamp, float x, float y, float z);

    /**
     * The algorithm calculates the peak ground acceleration. This method is called to get the most recent calculated PGA
     * @return the latest pga
     */
    double getPGA();

}
