/*
 * Holds a position as four plain doubles, with getters, setters and a toString for logging.
 * Nothing is checked, so any range or NaN is stored as given.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Position of a device or an event. A new instance starts at 0.0 for all four values.
 */
public class LocationPojo {
    @ApiObjectField(description = "Latitude in degrees")
    private double latitude;
    @ApiObjectField(description = "Longitude in degrees")
    private double longitude;
    @ApiObjectField(description = "Altitude in meters")
    private double altitude;
    /**
     * Accuracy is a radius in meters, and 0.0 is also the value of a fresh instance, so 0.0 alone
     * does not mean an exact fix.
     */
    @ApiObjectField(description = "Accuracy of the position in meters")
    private double accuracy;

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

    public double getAltitude() {
        return altitude;
    }
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getAccuracy() {
        return accuracy;
    }
    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public String toString() {
        // Prints all four values, for example LocationPojo [latitude=0.0, longitude=0.0,
        // altitude=0.0, accuracy=0.0] for a new instance.
        return "LocationPojo [latitude=" + latitude + ", longitude=" + longitude + ", altitude="
                + altitude + ", accuracy=" + accuracy + "]";
    }
}
