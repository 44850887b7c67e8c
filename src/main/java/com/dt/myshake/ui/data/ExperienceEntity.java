/*
 * Holds a user's experience report for one event: shaking, building damage and road damage levels,
 * the user's location and time, and the event's id, title, magnitude and location. toJSON packs
 * these with a device id into one JSON string. The constructor stores the three levels as given,
 * while the setters clamp them into range. The @Inject constructor lets ExperienceEntity_Factory
 * build instances from three Integer providers.
 */
package com.dt.myshake.ui.data;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.ntpsync.util.Log;

public class ExperienceEntity {

    private String eventId;
    private int shakingLevel;
    private int damageBuildingsLevel;
    private int damageRoadsLevel;
    private LatLng location;
    private Date date;
    private double magnitude;
    private LatLng eventLocation;
    private String title;

    /**
     * No clamping here: a value such as 9 is kept and written to JSON unless a setter is called
     * afterwards.
     */
    @Inject
    public ExperienceEntity(int shakingLevel, int damageBuildingsLevel, int damageRoadsLevel) {
        this.shakingLevel = shakingLevel;
        this.damageBuildingsLevel = damageBuildingsLevel;
        this.damageRoadsLevel = damageRoadsLevel;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getShakingLevel() {
        return shakingLevel;
    }

    /**
     * Values above 4 become 4 and zero or less become SHAKING_NO (-1), so 7 stores 4, 2 stores 2
     * and 0 stores -1. This setter therefore never keeps SHAKING_LIGHT.
     */
    public void setShakingLevel(int shakingLevel) {
        if (shakingLevel > 4) {
            shakingLevel = 4;
        } else if (shakingLevel <= 0) {
            shakingLevel = DetectedEarthquake.SHAKING_NO;
        }
        this.shakingLevel = shakingLevel;
    }

    public int getDamageBuildingsLevel() {
        return damageBuildingsLevel;
    }

    /**
     * Values above DAMAGE_DESTROYED become 3 and negatives become -1, while 0 (DAMAGE_NO) is kept;
     * so 5 stores 3 and -4 stores -1.
     */
    public void setDamageBuildingsLevel(int damageBuildingsLevel) {
        if (damageBuildingsLevel > DetectedEarthquake.DAMAGE_DESTROYED) {
            damageBuildingsLevel = DetectedEarthquake.DAMAGE_DESTROYED;
        } else if (damageBuildingsLevel < DetectedEarthquake.DAMAGE_NO) {
            damageBuildingsLevel = -1;
        }
        this.damageBuildingsLevel = damageBuildingsLevel;
    }

    public int getDamageRoadsLevel() {
        return damageRoadsLevel;
    }

    /**
     * Same clamping as the building setter: 5 stores 3, -4 stores -1 and 0 stays 0.
     */
    public void setDamageRoadsLevel(int damageRoadsLevel) {
        if (damageRoadsLevel > DetectedEarthquake.DAMAGE_DESTROYED) {
            damageRoadsLevel = DetectedEarthquake.DAMAGE_DESTROYED;
        } else if (damageRoadsLevel < DetectedEarthquake.DAMAGE_NO) {
            damageRoadsLevel = -1;
        }
        this.damageRoadsLevel = damageRoadsLevel;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Zero until setMagnitude is called.
     */
    public double getMagnitude() {
        return magnitude;
    }

    public LatLng getEventLocation() {
        return eventLocation;
    }

    public String getTitle() {
        return title;
    }

    public void setEventLocation(LatLng eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setMagnitude(double magnitude) {
        this.magnitude = magnitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * date and location must be set first, or this throws NullPointerException.
     * Returns an empty string if a JSONException is caught.
     */
    public String toJSON(String deviceId) {
        String result = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("deviceId", deviceId);
            jsonObj.put("catalogId", eventId);
            // Written as epoch milliseconds.
            jsonObj.put("experienceTimestamp", date.getTime());
            // As with catalogLocation below, org.json's put drops the key when the value is null,
            // so an unset eventId or title leaves catalogId or catalogTitle out.
            jsonObj.put("catalogTitle", title);
            // put with a double throws JSONException for NaN or infinite values; that ends in the
            // catch and an empty result.
            jsonObj.put("catalogMagnitude", magnitude);
            jsonObj.put("shakingScale", shakingLevel);
            jsonObj.put("buildingDamage", damageBuildingsLevel);
            jsonObj.put("roadDamage", damageRoadsLevel);
            JSONObject locationJson = new JSONObject();
            locationJson.put("latitude", location.latitude);
            locationJson.put("longitude", location.longitude);
            // A report without an event has no event position; put(null) leaves catalogLocation out.
            JSONObject eventLocationJson = null;
            if (eventLocation != null) {
                eventLocationJson = new JSONObject();
                eventLocationJson.put("latitude", eventLocation.latitude);
                eventLocationJson.put("longitude", eventLocation.longitude);
            }
            jsonObj.put("experienceLocation", locationJson);
            jsonObj.put("catalogLocation", eventLocationJson);
            result = jsonObj.toString();
            Log.d("ExperienceEntity", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
