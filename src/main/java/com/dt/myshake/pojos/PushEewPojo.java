/*
 * Record of a location, a float magnitude and a long timestamp, each with plain getters and
 * setters. loc is stored as the caller's LocationPojo, so later changes to that object show
 * through here.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

public class PushEewPojo {
    @ApiObjectField(description = "epicenter of earthquake")
    private LocationPojo loc;
    @ApiObjectField(description = "magnitude of earthquake")
    private float mag;
    @ApiObjectField(description = "time of earthquake")
    private long ts;

    public float getMag() {
        return this.mag;
    }
    public void setMag(float mag) {
        this.mag = mag;
    }

    public LocationPojo getLoc() {
        return this.loc;
    }
    public void setLoc(LocationPojo loc) {
        this.loc = loc;
    }

    public long getTs() {
        return ts;
    }
    public void setTs(long ts) {
        this.ts = ts;
    }
}
