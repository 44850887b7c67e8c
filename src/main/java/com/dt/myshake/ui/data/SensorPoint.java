/*
 * One accelerometer sample, with each axis divided by a fixed gravity constant so the stored
 * values are in units of g.
 */
package com.dt.myshake.ui.data;

public class SensorPoint {

    private static final float GRAVITATION = 9.8196f;

    private float gx;
    private float gy;
    private float gz;
    private long time;

    public SensorPoint(float gx, float gy, float gz) {
        // Wall-clock time at construction, not the timestamp of the sensor event.
        time = System.currentTimeMillis();
        // A reading of 9.8196 becomes 1.0, and 4.9098 becomes 0.5.
        this.gx = gx / GRAVITATION;
        this.gy = gy / GRAVITATION;
        this.gz = gz / GRAVITATION;
    }

    public float getGX() {
        return gx;
    }

    public float getGY() {
        return gy;
    }

    public float getGZ() {
        return gz;
    }

    public long getTime() {
        return time;
    }

}
