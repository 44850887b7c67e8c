/*
 * Mutable record of one logged earthquake event: event time and location, the user's location,
 * magnitude, title, id, a source type string, and the user's shaking, road and building damage
 * levels. The no-argument constructor fills in sentinels: an empty id, -1 magnitude and time,
 * LatLng(-1, -1) for both locations and TYPE_UNKNOWN, leaving titleText null and the levels 0. The
 * full constructor and all setters store values as given, with no clamping.
 */
package com.dt.myshake.ui.data;

import com.google.android.gms.maps.model.LatLng;

public class LogResponse {

    private Long eventTime;
    private LatLng eventLocation;
    private LatLng userLocation;
    private double magnitude;
    private String titleText;
    private String eventID;
    private String sourceType;
    private int shakingLevel;
    private int roadDamage;
    private int buildingDamage;

    /**
     * Source type values; setSourceType accepts any string, not only these three.
     */
    public static final String TYPE_NOTIFICATION = "SOURCE_NOTIFICATION";
    public static final String TYPE_UNKNOWN = "SOURCE_UNKNOWN";
    public static final String TYPE_ALERT = "SOURCE_ALERT";

    public LogResponse() {
        this.eventID = "";
        this.magnitude = -1;
        this.sourceType = TYPE_UNKNOWN;
        this.eventTime = -1L;
        this.eventLocation = new LatLng(-1, -1);
        this.userLocation = new LatLng(-1, -1);
    }

    /**
     * magnitude is a boxed Double, so passing null throws NullPointerException when it is unboxed
     * into the double field.
     */
    public LogResponse(String eventID, String sourceType, String titleText, Double magnitude,
                       Long eventTime, LatLng eventLocation, LatLng userLocation,
                       int shakingLevel, int roadDamage, int buildingDamage) {
        this.eventID = eventID;
        this.magnitude = magnitude;
        this.sourceType = sourceType;
        this.titleText = titleText;
        // eventTime is kept boxed, so it can be null after this constructor, unlike the -1
        // default.
        this.eventTime = eventTime;
        this.eventLocation = eventLocation;
        this.userLocation = userLocation;
        this.shakingLevel = shakingLevel;
        this.roadDamage = roadDamage;
        this.buildingDamage = buildingDamage;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getEventID() {
        return eventID;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setMagnitude(double magnitude) {
        this.magnitude = magnitude;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public void setEventLocation(LatLng eventLocation) {
        this.eventLocation = eventLocation;
    }

    public LatLng getEventLocation() {
        return eventLocation;
    }

    public void setUserLocation(LatLng userLocation) {
        this.userLocation = userLocation;
    }

    public LatLng getUserLocation() {
        return userLocation;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getShakingLevel() {
        return shakingLevel;
    }

    public void setShakingLevel(int shakingLevel) {
        this.shakingLevel = shakingLevel;
    }

    public int getBuildingDamage() {
        return buildingDamage;
    }

    public void setBuildingDamage(int buildingDamage) {
        this.buildingDamage = buildingDamage;
    }

    public int getRoadDamage() {
        return roadDamage;
    }

    public void setRoadDamage(int roadDamage) {
        this.roadDamage = roadDamage;
    }

    /**
     * Defers to Object.toString, so the text shows the class name and hash code, not field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
