/*
 * Holds one recorded waveform trigger from a device: a device identifier, a trigger time, a
 * trigger source, three lists of sensor samples, a location and time metadata, with jsondoc
 * annotations that describe each field for generated API docs. Values come in either field by
 * field through the setters or in one call through one of the two bulk setters. The second bulk
 * setter builds its own LocationPojo from four numbers. Neither bulk setter assigns timeMetaData,
 * so that field must be set on its own.
 */
package com.dt.myshake.pojos;

import java.util.List;

import org.jsondoc.core.annotation.ApiObject;
import org.jsondoc.core.annotation.ApiObjectField;

@SuppressWarnings("All")
@ApiObject
public class WaveformDataPojo extends BasePojo{
    /*********  member variables  *********/
    @ApiObjectField(description = "A unique identifier for the device")
    public String deviceId;
    @ApiObjectField(description = "TriggerTimer which indicates when a time series got recorded")
    private long triggerTimer;
    /**
     * Per the description, 0 means the device triggered the recording, but the setters store any
     * int unchecked.
     */
    @ApiObjectField(description = "TriggerFrom specifies who triggered the recording. Supported TriggerFrom values are 0 for 'device triggered' and external")
    private int triggerFrom;
    @ApiObjectField(description = "Acceleration data in form of an array")
    private List<SensorPojo> acceleration;
    @ApiObjectField(description = "Magnetometer data in form of an array")
    private List<SensorPojo> magnetometer;
    @ApiObjectField(description = "Gyro data in form of an array")
    private List<SensorPojo> gyro;
    @ApiObjectField(description = "Location is described as a set of 4 values: Longitude, Latitude, Altitude and Accuracy")
    private LocationPojo location;
    @ApiObjectField(description = "MetaData of time stamp")
    private TimeMetaDataPojo timeMetaData;

    /*********  Bulk setters  *********/
    public void setWaveformDataPojo(String deviceID, long triggerTimer, int triggerFrom, List<SensorPojo> acc, List<SensorPojo> mag, List<SensorPojo> gyroScope, LocationPojo location) {
        // The lists and the location are stored by reference, so later changes the caller makes to
        // them show through this object; timeMetaData keeps whatever value it had.
        this.deviceId = deviceID;
        this.triggerTimer = triggerTimer;
        this.triggerFrom = triggerFrom;
        this.acceleration = acc;
        this.magnetometer = mag;
        this.gyro = gyroScope;
        this.location = location;
    }

    /**
     * Works like the other bulk setter, but location is always replaced by a new LocationPojo
     * built from the four doubles; latitude comes before longitude here, the reverse of the order
     * in the field description.
     */
    public void setWaveformDataPojo(String deviceID, long triggerTimer, int triggerFrom, List<SensorPojo> acc, List<SensorPojo> mag, List<SensorPojo> gyroScope, double latitude, double longitude, double altitude, double accuracy) {
        this.deviceId = deviceID;
        this.triggerTimer = triggerTimer;
        this.triggerFrom = triggerFrom;
        this.acceleration = acc;
        this.magnetometer = mag;
        this.gyro = gyroScope;
        // A fresh object is created rather than the current one being changed, so a caller still
        // holding the previous LocationPojo keeps its old values.
        this.location = new LocationPojo();
        this.location.setLatitude(latitude);
        this.location.setLongitude(longitude);
        this.location.setAltitude(altitude);
        this.location.setAccuracy(accuracy);
    }

    /*********  Getters and setters  *********/
    public String getDeviceId() { return deviceId; }

    public long getTiggerTimer() { return triggerTimer; }

    public int getTriggerFrom() { return triggerFrom; }

    public List<SensorPojo> getAcceleration() { return acceleration; }

    public List<SensorPojo> getGyro() { return gyro; }

    public List<SensorPojo> getMagnetometer() { return magnetometer; }

    public LocationPojo getLocation() { return location; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setTriggerTimer(long triggerTimer) { this.triggerTimer = triggerTimer; }

    public void setTriggerFrom(int triggerFrom) { this.triggerFrom = triggerFrom; }

    public void setAcceleration(List<SensorPojo> acceleration) { this.acceleration = acceleration; }

    public void setMagnetometer(List<SensorPojo> magnetometer) { this.magnetometer = magnetometer; }

    public void setGyro(List<SensorPojo> gyro) { this.gyro = gyro; }

    public void setLocation(LocationPojo location) { this.location = location; }

    /**
     * Returns null until setTimeMetaData is called, because neither bulk setter assigns this
     * field.
     */
    public TimeMetaDataPojo getTimeMetaData() {
        return timeMetaData;
    }

    public void setTimeMetaData(TimeMetaDataPojo timeMetaData) {
        this.timeMetaData = timeMetaData;
    }

    /*********  Debugging logs  *********/
    public void debugPrint() {

    }
}
