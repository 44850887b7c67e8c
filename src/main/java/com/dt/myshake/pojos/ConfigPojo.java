/*
 * Holds one configuration record as plain fields: a sample rate, steady-state, streaming and
 * buffer values, an ANN version, sta and lta values, two float thresholds and a steadyCap, a
 * temp-session flag, a battery shutoff level and a timestamp. Each field has a plain getter and
 * setter that store the value as given, with no range checks. Negative numbers or NaN floats
 * therefore pass through unchanged.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

public class ConfigPojo extends BasePojo{
    /**
     * Update-type labels; this class never reads them. The value of cUPDATE_TYPE_EEW is the string
     * "eww", so any code that matches on it must use that exact spelling.
     */
    public static final String cUPDATE_TYPE_ADMIN   = "admin";
    public static final String cUPDATE_TYPE_DEFAULT = "default";
    public static final String cUPDATE_TYPE_EEW     = "eww";

    @ApiObjectField
    private int sampleRate;
    @ApiObjectField
    private int steadyState;
    @ApiObjectField
    private int streaming;
    @ApiObjectField
    private int annVersion;
    @ApiObjectField
    private float steadyCap;
    @ApiObjectField
    private int sta;
    @ApiObjectField
    private int lta;
    @ApiObjectField
    private float threshold;
    @ApiObjectField
    private float thresholdTrigger;
    @ApiObjectField
    private int    bufferTime;
    /**
     * Only tempSession has an explicit default. The numeric fields start at Java's 0 or 0.0f until
     * they are set.
     */
    @ApiObjectField
    private boolean tempSession = false;
    @ApiObjectField
    private int  batteryLevelShutoff;
    public int getSampleRate() {
        return this.sampleRate;
    }
    public int getSteadyState() {
        return this.steadyState;
    }
    public int getStreaming() {
        return this.streaming;
    }
    public int getAnnVersion() {
        return this.annVersion;
    }
    /**
     * The accessors say STA and LTA while the fields are sta and lta. Tools that map by field name
     * and tools that map by accessor name therefore see different keys.
     */
    public int getSTA() {
        return this.sta;
    }
    public int getLTA() {
        return this.lta;
    }
    public float getThreshold() {
        return this.threshold;
    }
    /**
     * bufferTime is an int, while threshold and thresholdTrigger are floats; the setters take the
     * same types, so no conversion happens here.
     */
    public int getBufferTime() {
        return this.bufferTime;
    }
    public float getSteadyCap() {
        return this.steadyCap;
    }
    public float getThresholdTrigger() {
        return this.thresholdTrigger;
    }
    public boolean getTempSession() {
        return this.tempSession;
    }
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
    public void setSteadyState(int steadyState) {
        this.steadyState = steadyState;
    }
    public void setStreaming(int streaming) {
        this.streaming = streaming;
    }
    public void setAnnVersion(int annVersion) {
        this.annVersion = annVersion;
    }
    public void setSTA(int sta) {
        this.sta = sta;
    }
    public void setLTA(int lta) {
        this.lta = lta;
    }
    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
    public void setBufferTime(int bufferTime) {
        this.bufferTime = bufferTime;
    }
    public void setSteadyCap(float steadyCap) {
        this.steadyCap = steadyCap;
    }
    public void setThresholdTrigger(float thresholdTrigger) {
        this.thresholdTrigger = thresholdTrigger;
    }
    public void setTempSession(boolean tempSession) {
        this.tempSession = tempSession;
    }

    /**
     * These are the timestamp accessors; the ts field they use is declared just below them.
     */
    public long getTs() {
        return ts;
    }
    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Unlike the other fields, ts is package-private, so classes in this package can read or write
     * it without the accessors.
     */
    @ApiObjectField
    long ts;

    /**
     * The battery shutoff level is an int, stored as given; the class does not enforce any range
     * on it.
     */
    public int getBatteryLevelShutoff() {
        return this.batteryLevelShutoff;
    }
    public void setBatteryLevelShutoff(int batteryLevelShutoff) {
        this.batteryLevelShutoff = batteryLevelShutoff;
    }

}
