/*
 * Holds one trigger reported by a device: ids, trigger time, the source of the trigger, location,
 * PGA, a sensor weight and optional NTP timing metadata. Getters and setters expose the fields,
 * Gson turns them into JSON keyed by field name, toString renders all of them for logs, and main
 * prints a sample.
 */
package com.dt.myshake.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jsondoc.core.annotation.ApiObjectField;

/**
 * A simple POJO for trigger data reported by a device
 */
public class TriggerDataPojo extends BasePojo{

    @ApiObjectField(description = "deviceId ")
    private String deviceId;  //Unique DeviceId
    @ApiObjectField(description = "eventId ")
    private String eventId;  //Unique EventId

    @ApiObjectField(description = "timestamp issued by mobile device ")
    private long tt;  // Trigger time
    /**
     * The short tf carries the source code listed in the description, but nothing here checks that
     * a value falls between 0 and 3.
     */
    @ApiObjectField(description = "Triggered from value  (0 – STA/LTA, 1 – ANN, 2 – EEW, 3 - ApplicationServer)")
    private  short tf; // Trigger value from (ANN , STA/LTA, EEW, ApplicationServer)
    /**
     * Package-private rather than private, so other classes in this package can reach it directly.
     * Its JSON key is l, not location, because Gson uses field names.
     */
    @ApiObjectField(description = "Location of where trigger was captured")
    LocationPojo l;  // Location
    @ApiObjectField(description = "PGA value")
    private double pga; // PGA Value
    @ApiObjectField(description = "Sensor weight value")
    private double w; // weight for Sensor
    @ApiObjectField(description = "MetaData of time stamp")
    private TimeMetaDataPojo timeMetaData;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getTt() {
        return tt;
    }

    public void setTt(long tt) {
        this.tt = tt;
    }

    public short getTf() {
        return tf;
    }

    public void setTf(short tf) {
        this.tf = tf;
    }

    public LocationPojo getLocation() {
        return l;
    }

    public void setLocation(LocationPojo l) {
        this.l = l;
    }

    public double getPga() {
        return pga;
    }

    public void setPga(double pga) {
        this.pga = pga;
    }

    public double getW() {
        return w;
    }

    public void setW(double w) {
        this.w = w;
    }

    /**
     * Leaves eventId and timeMetaData null, which Gson omits, and leaves w at 0.0, which Gson
     * still prints.
     */
    public static void main(String[] args){
        long validTill = System.currentTimeMillis();
        LocationPojo odd = new LocationPojo();
        odd.setAccuracy(234.43);
        odd.setAltitude(234.43);
        odd.setLatitude(234.43);
        odd.setLongitude(234.43);


        TriggerDataPojo data = new TriggerDataPojo();
        data.setDeviceId("esdfj432423444");
        data.setTf((short) 0);
        data.setTt(validTill);
        data.setLocation(odd);
        data.setPga(234.43);

        Gson gson = new GsonBuilder().create();
        System.out.println(gson.toJson(data));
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


    /**
     * Nested objects print through their own toString, and an unset eventId, l or timeMetaData
     * shows as the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "TriggerDataPojo [deviceId=" + deviceId + ", eventId=" + eventId + ", tt=" + tt + ", tf=" + tf + ", l=" + l
                + ", pga=" + pga + ", w=" + w + ", timeMetaData=" + timeMetaData + "]";
    }


}
