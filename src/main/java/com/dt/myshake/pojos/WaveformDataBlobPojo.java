/*
 * Holds one recorded acceleration series from a device: device id, trigger time, trigger source,
 * the samples as a single string, a location and optional NTP timing metadata. Two
 * setWaveformDataPojo overloads fill the core fields in one call, either reusing a given
 * LocationPojo or building one from four coordinates, while the single setters change one field at
 * a time. debugPrint and toString give text forms for logs.
 */
package com.dt.myshake.pojos;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

/**
 * This is the pojo for Waveform data
 */

@ApiObject
public class WaveformDataBlobPojo extends BasePojo {

    /**
     * Public, unlike the other fields, so code can read or write it without going through the
     * accessors.
     */
    @ApiObjectField(description = "A unique identifier for the device")
    public String deviceId;

    /**
     * Gson writes this field as triggerTimer, although its getter is getTiggerTimer, because the
     * keys come from field names.
     */
    @ApiObjectField(description = "TriggerTimer which indicates when a time series got recorded")
    private long triggerTimer;

    @ApiObjectField(description = "TriggerFrom specifies who triggered the recording. Supported TriggerFrom values are 0 for 'device triggered' and external")
    private int triggerFrom;

    @ApiObjectField(description = "Acceleration data in form of an array")
    private String acceleration;

    @ApiObjectField(description = "Location is described as a set of 4 values: Longitude, Latitude, Altitude and Accuracy")
    private LocationPojo location;

    @ApiObjectField(description = "MetaData of time stamp")
    private TimeMetaDataPojo timeMetaData;

    /**
     * Leaves every field at its default: references are null, and triggerTimer and triggerFrom are
     * 0.
     */
    public WaveformDataBlobPojo() {

    }
    /**
     * Copies WaveformDataBlobPojo from input parameters
     * @param deviceId
     * @param triggerTimer
     * @param triggerFrom
     * @param acceleration
     * @param location
     */
    public void setWaveformDataPojo(String deviceId, long triggerTimer, int triggerFrom, String acceleration, String model, String sensorModel, LocationPojo location){
        // Stores the caller's LocationPojo reference as is, so later changes to that object show
        // up here; timeMetaData keeps whatever it held before.
        this.deviceId = deviceId;
        this.triggerTimer = triggerTimer;
        this.triggerFrom = triggerFrom;
        this.acceleration = acceleration;
        this.location = location;
    }

    /**
     * Copies WaveformDataBlobPojo from input parameters
     * @param deviceId
     * @param triggerTimer
     * @param triggerFrom
     * @param acceleration
     * @param latitude
     * @param longitude
     * @param altitude
     * @param accuracy
     */
    public void setWaveformDataPojo(String deviceId, long triggerTimer, int triggerFrom, String acceleration, String model, String sensorModel,
                                    double latitude, double longitude, double altitude, double accuracy){
        this.deviceId = deviceId;
        this.triggerTimer = triggerTimer;
        this.triggerFrom = triggerFrom;
        this.acceleration = acceleration;
        // Always replaces location with a new LocationPojo, so an object set earlier is not
        // modified and any caller that shares it is unaffected.
        location = new LocationPojo();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setAccuracy(accuracy);
    }

    /**
     * Returns DeviceId field
     * @return
     */
    public String getDeviceId(){
        return deviceId;
    }

    /**
     * Returns TriggerTimer field
     * @return
     */
    public long getTiggerTimer(){
        return triggerTimer;
    }

    /**
     * returns TriggerFrom field
     * @return
     */
    public int getTriggerFrom(){
        return triggerFrom;
    }

    /**
     * Returns Acceleration Field
     * @return
     */
    public String getAcceleration(){
        return acceleration;
    }

    /**
     * Returns Location Field
     * @return
     */
    public LocationPojo getLocation(){
        return location;
    }

    //Setters
    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }
    public void setTriggerTimer(long triggerTimer){
        this.triggerTimer = triggerTimer;
    }
    public void setTriggerFrom(int triggerFrom){
        this.triggerFrom = triggerFrom;
    }
    public void setAcceleration(String acceleration){
        this.acceleration = acceleration;
    }
    public void setLocation(LocationPojo location){
        this.location = location;
    }

    /**
     * Returns the key values for debugging
     */
    public String debugPrint(){
        // Joins device id, trigger time, trigger source and location with " , " and leaves out
        // acceleration and timeMetaData. For example, it gives "abc , 1000 , 0 , null" when no
        // location is set.
        String message =  getDeviceId()+
                " , "+
                getTiggerTimer() +
                " , " +
                getTriggerFrom() +
                " , "+
                getLocation();

        return message + "";
    }

    /**
     * @return the timeMetaDataPojo
     */
    public TimeMetaDataPojo getTimeMetaData() {
        return timeMetaData;
    }

    /**
     * @param timeMetaDataPojo the timeMetaDataPojo to set
     */
    public void setTimeMetaData(TimeMetaDataPojo timeMetaDataPojo) {
        this.timeMetaData = timeMetaDataPojo;
    }
    @Override
    public String toString() {
        // Unlike debugPrint, this includes the full acceleration string and timeMetaData, so the
        // output grows with the sample count; unset references print as null.
        return "WaveformDataBlobPojo [deviceId=" + deviceId + ", triggerTimer="
                + triggerTimer + ", triggerFrom=" + triggerFrom
                + ", acceleration=" + acceleration 
                + ", location=" + location + ", timeMetaData=" + timeMetaData + "]";
    }
}
