/*
 * Carries the device id and application key sent when a device asks for a custom sign-in token.
 * Both fields start as null and are set only through their setters.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Request for a custom sign-in token for a device.
 */
@ApiObject
public class FBAccessTokenPojo extends BasePojo {
    @ApiObjectField(description = "deviceId ")
    private String deviceId;
    @ApiObjectField(description = "Key of the application")
    private String apiKey;

    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getApiKey() {
        return apiKey;
    }
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
