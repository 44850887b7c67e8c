/*
 * An immutable sample: all four values are fixed by the constructor and only read afterwards, so a
 * new reading needs a new instance.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

/**
 * One sensor sample: its timestamp and the x, y and z values.
 */
public class SensorPojo {
    /**
     * The unit of ts is not fixed here; it keeps whatever the caller passes.
     */
    @ApiObjectField(description = "timestamp of the sample")
    private long ts;
    @ApiObjectField(description = "x axis value")
    private double x;
    @ApiObjectField(description = "y axis value")
    private double y;
    @ApiObjectField(description = "z axis value")
    private double z;

    public SensorPojo(long ts, double x, double y, double z) {
        this.ts = ts;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public long getTs() {
        return ts;
    }
    public double getX() {
        return x;
    }
    public double getY() {
        return y;
    }
    public double getZ() {
        return z;
    }
}
