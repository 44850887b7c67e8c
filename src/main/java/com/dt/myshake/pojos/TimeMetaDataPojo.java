/*
 * Carries NTP timing metadata that trigger and waveform data attach: the clock offset, the last
 * NTP time, a status flag and the round-trip time, along with named default values and error
 * codes.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

/**
 * TimeMetaData for Triggered data
 */
public class TimeMetaDataPojo {
    /**
     * Nothing in this class applies these defaults: a new instance starts with offset, lastNtp,
     * flag and rtt all at 0, so callers must set them explicitly.
     */
    public static final long DEFAULT_OFFSET_VALUE = Long.MAX_VALUE;
    public static final long DEFAULT_LASTNTP_VALUE = 0l;
    public static final int DEFAULT_FLAG_VALUE = 255;
    public static final long DEFAULT_RTT_VALUE = -1;


    @ApiObjectField(description = "Ntp offset")
    private long offset;

    @ApiObjectField(description = "When NTP is not successful, lastNTP value is set")
    private long lastNtp;

    @ApiObjectField(description = "Error code in case NTP was not successful or client uses combined TS")
    private int flag;

    @ApiObjectField(description = "Roundtrip time of NTP request")
    private long rtt;

    /**
     * These codes are static but not final, so any code can reassign them. Gson skips static
     * fields, so neither these codes nor the defaults appear in serialized output.
     */
    public static int ERROR_SUCCESS = 0;
    public static int ERROR_GENERIC_FAILURE = -1;
    public static int ERROR_TIMEOUT_FAILURE = -2;
    public static int ERROR_EXECUTION_FAILURE = -3;
    public static int ERROR_INTERRUPTED_FAILURE = -4;

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getLastNtp() {
        return lastNtp;
    }

    public void setLastNtp(long lastNtp) {
        this.lastNtp = lastNtp;
    }

    public long getRtt() {
        return rtt;
    }

    public void setRtt(long rtt) {
        this.rtt = rtt;
    }

    @Override
    public String toString() {
        return "TimeMetaDataPojo [offset=" + offset + ", flag=" + flag  + ", lastNtp="
                + lastNtp +  "rtt=" + rtt +  "]";
    }
}
