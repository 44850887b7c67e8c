/*
 * A notification area, built either by Gson from server JSON through the no-argument constructor
 * or by code through the two other constructors, the second of which also sets id. No constructor
 * sets enabled, so it stays false until Gson reads activated or setEnabled is called. Likewise id
 * stays 0 unless it is given.
 */
package com.dt.myshake.ui.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * One notification area: global (type 0), current location (type 1) or custom (type 2). The field
 * names follow the server's customNotifications JSON, so Gson reads entries from it directly.
 */
public class Notification {

    private int type;
    private String key;
    private int id;
    /**
     * Sent to and read from the server as radiusInKm.
     */
    @SerializedName("radiusInKm")
    private double radiusMeters;
    private LatLng location;
    private String name;
    /**
     * A plain double with no range check; a fresh instance, or a Gson entry without this key,
     * holds 0.0.
     */
    private double magnitude;
    @SerializedName("activated")
    private boolean enabled;

    public Notification() {
    }

    public Notification(int type, String key, double radiusMeters, LatLng location, String name, double magnitude) {
        this.type = type;
        this.key = key;
        this.radiusMeters = radiusMeters;
        this.location = location;
        this.name = name;
        this.magnitude = magnitude;
    }

    public Notification(int type, String key, int id, double radiusMeters, LatLng location, String name, double magnitude) {
        // Delegates the shared fields first and then adds id, so both constructors leave enabled
        // at false.
        this(type, key, radiusMeters, location, name, magnitude);
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getRadiusMeters() {
        return radiusMeters;
    }

    public void setRadiusMeters(double radiusMeters) {
        this.radiusMeters = radiusMeters;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(double magnitude) {
        this.magnitude = magnitude;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
