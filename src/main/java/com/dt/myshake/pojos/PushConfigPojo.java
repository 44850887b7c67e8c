/*
 * Configuration record for a sampling rate, a steady time, a logic code, a streaming time, an
 * sta/lta sub-record and an ANN version string. Each field has a plain getter and setter with no
 * checks.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

public class PushConfigPojo {
    @ApiObjectField(description = "sensor sampling rate")
    private int samplingRate;
    @ApiObjectField(description = "steady time to activate Ann")
    private int steadyTime;
    /**
     * logic is public and also has accessors, so it can be changed directly without going through
     * setLogic.
     */
    @ApiObjectField(description = "logic")
    public  int logic;
    @ApiObjectField(description = "record streaming time")
    private int streaming;
    /**
     * The field and its accessors are named ltaSta, the reverse of HeartbeatPojo's staLta, though
     * both hold a StaLtaPojo. Code copying between the two must pair them by hand.
     */
    @ApiObjectField(description = "lta/sta threshold")
    private StaLtaPojo ltaSta;
    @ApiObjectField(description = "version of Ann")
    private String annVersion;

    public int getSamplingRate() {
        return samplingRate;
    }
    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }
    public int getSteadyTime() {
        return steadyTime;
    }
    public void setSteadyTime(int steadyTime) {
        this.steadyTime = steadyTime;
    }
    public int getStreaming() {
        return streaming;
    }
    public void setStreaming(int streaming) {
        this.streaming = streaming;
    }
    public StaLtaPojo getLtaSta() {
        return ltaSta;
    }
    public void setLtaSta(StaLtaPojo ltaSta) {
        this.ltaSta = ltaSta;
    }
    public String getAnnVersion() {
        return annVersion;
    }
    public void setAnnVersion(String annVersion) {
        this.annVersion = annVersion;
    }
    public int getLogic() {
        return this.logic;
    }
    public void setLogic(int logic) {
        this.logic = logic;
    }
}
