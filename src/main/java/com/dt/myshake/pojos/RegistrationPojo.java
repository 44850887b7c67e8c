/*
 * Holds what a device sends when it registers: its ids, brand, Android and app versions,
 * accelerometer vendor, FCM support flag and registration time. Plain getters and setters move
 * values in and out, and Gson maps each field to a JSON key of the same name. The main method
 * prints a sample registration.
 */
package com.dt.myshake.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * Device registration POJO
 */
@ApiObject
public class RegistrationPojo extends  BasePojo{

    @ApiObjectField(description = "deviceId ")
    private  String deviceId; // unique device id
    @ApiObjectField(description = "GCM registration id")
    private String regId;
    @ApiObjectField(description = "The brand of the Android device (Samsung, HTC, LG, ...)")
    private  String brand;
    @ApiObjectField(description = "The installed Android version")
    private String androidVersion;
    /**
     * A primitive long, so it reads 0 until set; main fills it from System.currentTimeMillis,
     * which gives epoch milliseconds.
     */
    @ApiObjectField(description = "Time of registration")
    private  long registrationTime;
    @ApiObjectField(description = "The accelerometer sensor vendor name")
    private String sensorAccVendor;
    /**
     * A primitive boolean, so it is false until set and still appears in default Gson output,
     * which skips only null values.
     */
    @ApiObjectField(description = "FCM is supported as push mechanism")
    private boolean fcmSupported;
    @ApiObjectField(description = "App Version Number ")
    private String appVersion;
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public long getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(long registrationTime) {
        this.registrationTime = registrationTime;
    }

    public String getSensorAccVendor() {
        return sensorAccVendor;
    }

    /**
     * Named setSensorVendor, yet it writes sensorAccVendor, which is the field getSensorAccVendor
     * reads and the name Gson uses as the JSON key.
     */
    public void setSensorVendor(String sensorVendor) {
        this.sensorAccVendor = sensorVendor;
    }
    public boolean isFcmSupported() {
        return fcmSupported;
    }

    public void setFcmSupported(boolean fcmSupported) {
        this.fcmSupported = fcmSupported;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
    /**
     * Sets four fields only, so regId, sensorAccVendor and appVersion stay null and Gson leaves
     * them out, while fcmSupported still prints as false.
     */
    public static void main(String[] args){
        long validTill = System.currentTimeMillis();
        RegistrationPojo odd = new RegistrationPojo();
        odd.setAndroidVersion("Android Lolipop");
        odd.setBrand("HTC One");
        odd.setDeviceId("ew23ewr234234d");
        odd.setRegistrationTime(validTill);

        Gson gson = new GsonBuilder().create();
        System.out.println(gson.toJson(odd));
    }

}
