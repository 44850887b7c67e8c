/*
 * Holds a submitted report about an event: the device, when it was experienced, the event id, a
 * location, and three integer ratings for road damage, shaking and building damage. Values come in
 * only through the constructors, because no method here changes them afterwards.
 */
package com.dt.myshake.pojos;

public class SubmittedReportPojo extends BasePojo {
    private String deviceId;
    private long experienceTime;
    private String eventId;
    private LocationPojo location;
    private int roadDamage;
    private int shaking;
    private int buildingDamage;

    /**
     * Puts -1 into experienceTime and the three ratings as placeholders, and creates a
     * LocationPojo so the latitude and longitude getters have an object to read.
     */
    public SubmittedReportPojo() {
        deviceId = " ";
        experienceTime = -1L;
        eventId = "";
        location = new LocationPojo();
        roadDamage = -1;
        shaking = -1;
        buildingDamage = -1;
    }

    public SubmittedReportPojo(String deviceId, long experienceTime, String eventId, LocationPojo location, int roadDamage, int shaking, int buildingDamage) {
        this.deviceId = deviceId;
        this.experienceTime = experienceTime;
        this.eventId = eventId;
        this.location = location;
        this.roadDamage = roadDamage;
        this.shaking = shaking;
        this.buildingDamage = buildingDamage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getExperienceTime() {
        return experienceTime;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Reads through location, so if the full constructor was given null for it, both this method
     * and getLongitude throw NullPointerException.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public int getRoadDamage() {
        return roadDamage;
    }

    public int getShaking() {
        return shaking;
    }

    public int getBuildingDamage() {
        return buildingDamage;
    }

}
