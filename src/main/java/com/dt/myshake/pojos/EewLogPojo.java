/*
 * Flat record of one logged event: a timestamp, latitude and longitude, a tt string, steady and
 * stream times, a sampling rate, a magnitude and an alg number. Each has a plain getter and setter
 * with no checks. Only tt is a reference type, so a fresh instance reads as zero for every number
 * and null for tt.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

public class EewLogPojo extends BasePojo{
    @ApiObjectField(description = "Timestamp")
    private long ts;
    @ApiObjectField(description = "Latitude")
    private double latitude;
    @ApiObjectField(description = "Longitude")
    private double longitude;
    @ApiObjectField(description = "Trigger Timer")
    private String tt;
    /**
     * Steady and stream times are long here but int in HeartbeatPojo. Copying from a heartbeat
     * widens without loss, but copying back narrows, and values past 2,147,483,647 wrap around.
     */
    @ApiObjectField(description = "Steady Time")
    private long steadyTime;
    @ApiObjectField(description = "Stream Time")
    private long streamTime;
    /**
     * samplingRate is an int here but a long in HeartbeatPojo, the reverse of the time fields.
     * Copying a heartbeat's rate in needs an explicit cast, which keeps only the low 32 bits.
     */
    @ApiObjectField(description = "Sampling Rate")
    private int samplingRate;
    @ApiObjectField(description = "Magnitude")
    private float magnitude;
    /**
     * alg is a bare int; no named values for it are defined in this file.
     */
    @ApiObjectField(description = "Algorithm")
    private int alg;
    public long getTs() {
        return ts;
    }
    public void setTs(long ts) {
        this.ts = ts;
    }
    public double getLatitude() {
        return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public String getTt() {
        return tt;
    }
    public void setTt(String tt) {
        this.tt = tt;
    }
    public long getSteadyTime() {
        return steadyTime;
    }
    public void setSteadyTime(long steadyTime) {
        this.steadyTime = steadyTime;
    }
    public long getStreamTime() {
        return streamTime;
    }
    public void setStreamTime(long streamTime) {
        this.streamTime = streamTime;
    }
    public int getSamplingRate() {
        return samplingRate;
    }
    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }
    public float getMagnitude() {
        return magnitude;
    }
    public void setMagnitude(float magnitude) {
        this.magnitude = magnitude;
    }
    public int getAlg() {
        return alg;
    }
    public void setAlg(int alg) {
        this.alg = alg;
    }
}
