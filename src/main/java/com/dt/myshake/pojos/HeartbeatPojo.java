/*
 * Status report record for one device: identity and version strings, a location, timing values, an
 * sta/lta sub-record, a status flag, short codes for triggering logic, connection, source and
 * active state, profile name and version, and time metadata. Each field has a plain getter and
 * setter with no checks. The nested LocationPojo, StaLtaPojo and TimeMetaDataPojo are kept as the
 * caller's own objects. The main method builds a sample and prints it as JSON with Gson.
 */
package com.dt.myshake.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jsondoc.core.annotation.ApiObjectField;

public class HeartbeatPojo extends BasePojo{
    /**
     * The field name is deviceid, all lower case, unlike Constants.KEY_DEVICE_ID ("deviceId").
     * Gson's default naming therefore writes the key as deviceid.
     */
    @ApiObjectField(description = "deviceId ")
    private String  deviceid;

    @ApiObjectField(description = "timestamp issued by mobile device ")
    private long ts;
    @ApiObjectField(description = "Version of installed application on device ")
    private String appVersion;
    @ApiObjectField(description = "Location information")
    private LocationPojo  location;
    /**
     * steadyTime and streamTime are int while samplingRate and upTime are long. Each setter takes
     * its field's own type, so no conversion happens inside this class.
     */
    @ApiObjectField(description = "Time before the phone is steady")
    private int   steadyTime;
    @ApiObjectField(description = "Length of the waveform  upload to server in second" )
    private int   streamTime;
    @ApiObjectField(description = "Sampling rate")
    private long  samplingRate;
    @ApiObjectField(description = "Duration of the phone keep active in second")
    private long  upTime;
    @ApiObjectField(description = "Sta/Lta record")
    private StaLtaPojo  staLta;
    /**
     * status is a primitive boolean, so it defaults to false and is always written by Gson, even
     * if it was never set.
     */
    @ApiObjectField(description = "Status of device, whether it is on or off")
    private boolean status;
    @ApiObjectField(description = "Version of ANN algorithm")
    private String annVersion;
    @ApiObjectField(description = "AndroidVersion")
    private String androidVersion;
    /**
     * triggeringLogic, connType, hbSource and activeState are shorts. Passing an int literal to
     * their setters needs a cast at the call site, as main does with (short)1.
     */
    @ApiObjectField(description = "TriggeringLogic")
    private short  triggeringLogic;
    @ApiObjectField(description = "Name of property Profile")
    private String profileName;
    @ApiObjectField(description = "Profile version")
    private String profileVersion;
    /**
     * Nothing here checks these codes against the values the annotation descriptions list, so a
     * value such as 5 for hbSource is stored and serialized as given.
     */
    @ApiObjectField(description = "Connection type of device. Currently supported is 0 for Wifi, 1 for cellular")
    private short  connType;
    @ApiObjectField(description = "Source of the heartbeat: pre-steady =0, steady=1, post-steady=2, STA/LTA=3, ANN=4")
    private short  hbSource;
    @ApiObjectField(description = "State of device, whether it is active, not active or something else")
    private short  activeState;
    /**
     * timeMetaData, like location and staLta, is stored as the caller's object, so later changes
     * to that object show up in this record.
     */
    @ApiObjectField(description = "MetaData of time stamp")
    private TimeMetaDataPojo timeMetaData;

    public String getDeviceid() {
        return deviceid;
    }
    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public long getTs() {
        return ts;
    }
    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getAppVersion() {
        return appVersion;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public LocationPojo getLocation() {
        return location;
    }
    public void setLocation(LocationPojo location) {
        this.location = location;
    }

    public int getSteadyTime() {
        return steadyTime;
    }
    public void setSteadyTime(int steadyTime) {
        this.steadyTime = steadyTime;
    }

    public int getStreamTime() {
        return streamTime;
    }
    public void setStreamTime(int streamTime) {
        this.streamTime = streamTime;
    }

    public long getUpTime() {
        return upTime;
    }
    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public long getSamplingRate() {
        return samplingRate;
    }
    public void setSamplingRate(long samplingRate) {
        this.samplingRate = samplingRate;
    }
    public StaLtaPojo getStaLta() {
        return staLta;
    }
    public void setStaLta(StaLtaPojo staLta) {
        this.staLta = staLta;
    }

    public boolean getStatus() {
        return status;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAnnVersion() {
        return annVersion;
    }
    public void setAnnVersion(String annVersion) {
        this.annVersion = annVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setTriggeringLogic(short triggeringLogic) {
        this.triggeringLogic = triggeringLogic;
    }
    public short getTriggeringLogic() {
        return this.triggeringLogic;
    }

    public short getConnType() {
        return connType;
    }
    public void setConnType(short connType) {
        this.connType = connType;
    }

    public short getHbSource() {
        return hbSource;
    }
    public void setHbSource(short hbSource) {
        this.hbSource = hbSource;
    }

    public short getActiveState() {
        return activeState;
    }
    public void setActiveState(short activeState) {
        this.activeState = activeState;
    }

    public TimeMetaDataPojo getTimeMetaData() {
        return timeMetaData;
    }
    public void setTimeMetaData(TimeMetaDataPojo timeMetaData) {
        this.timeMetaData = timeMetaData;
    }

    public String getProfileName() {
        return this.profileName;
    }
    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileVersion() {
        return this.profileVersion;
    }
    public void setProfileVersion(String profileVersion) {
        this.profileVersion = profileVersion;
    }

    /**
     * Builds one sample record with fixed values and prints its JSON to standard output; nothing
     * is sent anywhere.
     */
    public static void main(String[] args) {

        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        StaLtaPojo staLtaPojo = new StaLtaPojo();
        staLtaPojo.setLta(4);
        staLtaPojo.setSta(3);
        staLtaPojo.setThreshold(3);

        LocationPojo locPojo = new LocationPojo();
        locPojo.setAccuracy(234.43);
        locPojo.setAltitude(234.43);
        locPojo.setLatitude(234.43);
        locPojo.setLongitude(234.43);

        // Only some setters are called, so the remaining fields keep their defaults in the printed
        // output.
        HeartbeatPojo hbPojo = new HeartbeatPojo();
        hbPojo.setAppVersion("V12");
        hbPojo.setDeviceid("er234vwerr23");
        hbPojo.setLocation(locPojo);
        hbPojo.setStaLta(staLtaPojo);
        hbPojo.setStaLta(staLtaPojo);
        hbPojo.setStreamTime(23);
        hbPojo.setStatus(true);
        hbPojo.setAnnVersion("V2234");
        hbPojo.setTriggeringLogic((short)1);
        hbPojo.setProfileName("default");
        hbPojo.setProfileVersion("v111");

        // Default Gson omits null fields. ts, steadyTime, samplingRate, upTime, connType, hbSource
        // and activeState print as 0, and triggeringLogic as 1. The unset timeMetaData and
        // androidVersion, along with the inherited version strings, are left out.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(hbPojo);
        System.out.println(json);

    }

}
