/*
 * A mutable holder for one accelerometer sample: a timestamp plus x, y and z.
 */
package com.dt.myshake.algorithms;

public class AccelerometerReading {
    public long timestamp;
    public float x;
    public float y;
    public float z;
}
