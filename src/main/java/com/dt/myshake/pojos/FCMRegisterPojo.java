/*
 * Registers a device's FCM token with the server, optionally with its position. An instance starts
 * with null strings and both coordinates at 0.0, and the getters and setters hold no logic.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * FCM token registration of a device. Latitude and longitude both at 0.0 mean that no location is
 * known.
 */
@ApiObject
public class FCMRegisterPojo extends BasePojo {
    @ApiObjectField(description = "deviceId ")
    private String deviceId;
    @ApiObjectField(description = "FCM registration token")
    private String fcmToken;
    /**
     * A primitive double, so no value can mean absent. A device actually at 0.0, 0.0 looks the
     * same as one with no known location.
     */
    @ApiObjectField(description = "Latitude of device")
    private double latitude;
    @ApiObjectField(description = "Longitude of device")
    private double longitude;

    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFcmToken() {
        return fcmToken;
    }
    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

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
}
