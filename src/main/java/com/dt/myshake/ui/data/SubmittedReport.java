/*
 * Mutable record of one experience report: device id, time of the experience, event id, location,
 * and road, shaking and building ratings.
 */
package com.dt.myshake.ui.data;

import com.google.android.gms.maps.model.LatLng;

public class SubmittedReport {

    public String deviceId;
    public long experienceTime;
    public String eventId;
    public LatLng location;
    public int roadDamage;
    public int shaking;
    public int buildingDamage;

    /**
     * The empty form fills in placeholders: -1 for the time and for each rating, an empty event
     * id, a single-space device id and a location at 0,0.
     */
    public SubmittedReport() {
        deviceId = " ";
        experienceTime = -1;
        eventId = "";
        location = new LatLng(0, 0);
        roadDamage = -1;
        shaking = -1;
        buildingDamage = -1;
    }

    /**
     * Stores each argument exactly as passed, with no null or range checks.
     */
    public SubmittedReport(String deviceId,
                           long experienceTime,
                           String eventId,
                           LatLng location,
                           int roadDamage,
                           int shaking,
                           int buildingDamage) {
        this.deviceId = deviceId;
        this.experienceTime = experienceTime;
        this.eventId = eventId;
        this.location = location;
        this.roadDamage = roadDamage;
        this.shaking = shaking;
        this.buildingDamage = buildingDamage;
    }
}
