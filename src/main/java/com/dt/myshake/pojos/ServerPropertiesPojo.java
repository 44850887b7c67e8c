/*
 * Holds server runtime settings: verbose logging, MySQL connection pooling, EEW, FCM and GCM push,
 * the runtime topic switch, and USGS polling and cache clearing. A public static array lists the
 * setting names, and a set built from it when the class loads gives constant-time checks of
 * whether a name is one of them. Each instance field carries one of those names, so the listed
 * name, the field and the key Gson would use all match. Every setting is a plain field with a
 * getter and setter, and none of them checks range or null.
 */
package com.dt.myshake.pojos;

import java.util.Arrays;
import java.util.HashSet;

import org.jsondoc.core.annotation.ApiObjectField;

public class ServerPropertiesPojo {

    /**
     * Each entry is spelled exactly like its field below, so keep this list and the fields in step
     * when you add or rename a setting. The array is public and not final, so other code can
     * replace or edit it, and the set below does not see later edits.
     */
    public static String[] sPROPERTIES = {
            "verboseLogEnabled",
            "mySqlConnectionPoolEnabled",
            "mySqlConnectionPoolSize",
            "eewEnabled",
            "eewSyncTime",
            "eewDuration",
            "eewDuration",
            "eewMinMag",
            "fcmEnabled",
            "fcmKey",
            "fcmUri",
            "fcmServiceFile",
            "gcmEnabled",
            "gcmKey",
            "runtime",
            "usgsEnabled",
            "clearCacheDuration",
            "clearCacheFrequency",
            "minMag",
            "pollDuration",
            "pollFrequency"
    };

    /**
     * Must stay below sPROPERTIES because static fields initialize in textual order; placed above
     * it, this line would read a null array and class initialization would fail with a
     * NullPointerException. HashSet copies the names once, holds each distinct name a single time,
     * and is not synchronized.
     */
    public static HashSet<String> sPROPERTY_SET = new HashSet<>(Arrays.asList(sPROPERTIES));

    /**
     * No constructor is declared, so each boolean starts false, each int 0 and each String null
     * until a setter runs.
     */
    @ApiObjectField(description = "Verbose log enbaled")
    private boolean verboseLogEnabled;

    @ApiObjectField(description = "Connection Pool enabled")
    private boolean mySqlConnectionPoolEnabled;

    /**
     * Any int is accepted, including zero or a negative value, because nothing in this class
     * bounds the pool size.
     */
    @ApiObjectField(description = "Connection Pool size")
    private int mySqlConnectionPoolSize;

    @ApiObjectField(description = "EEW enabled")
    private boolean eewEnabled;

    @ApiObjectField(description = "EEW sync time")
    private int eewSyncTime;

    @ApiObjectField(description = "EEW query duration")
    private int eewDuration;

    @ApiObjectField(description = "EEW min magnitude")
    private int eewMinMag;

    @ApiObjectField(description = "FCM push enabled")
    private boolean fcmEnabled;

    /**
     * Stored and returned exactly as given; this class rejects neither null nor an empty value.
     */
    @ApiObjectField(description = "FCM key")
    private String fcmKey;

    @ApiObjectField(description = "FCM Uri")
    private String fcmUri;

    @ApiObjectField(description = "FCM service file location")
    private String fcmServiceFile;

    @ApiObjectField(description = "GCM push enabled")
    private boolean gcmEnabled;

    @ApiObjectField(description = "GCM key")
    private String gcmKey;

    /**
     * The field is spelled runtime, which matches its sPROPERTIES entry and its JSON key, while
     * its accessors are named getRunTime and setRunTime.
     */
    @ApiObjectField(description = "runtime topic configuration")
    private boolean runtime;

    @ApiObjectField(description = "USGS enabled")
    private boolean usgsEnabled;

    @ApiObjectField(description = "USGS clear cache duration")
    private int clearCacheDuration;

    @ApiObjectField(description = "USGS clear cache frequency")
    private int clearCacheFrequency;

    /**
     * Both minMag and eewMinMag are ints, so they hold whole magnitudes only, and a caller with a
     * value such as 4.5 has to round it before setting.
     */
    @ApiObjectField(description = "USGS min magnitude used in poll")
    private int minMag;

    @ApiObjectField(description = "USGS poll duration")
    private int pollDuration;

    @ApiObjectField(description = "USGS poll frequency")
    private int pollFrequency;

    public boolean isVerboseLogEnabled() {
        return verboseLogEnabled;
    }

    public void setVerboseLogEnabled(boolean verboseLogEnabled) {
        this.verboseLogEnabled = verboseLogEnabled;
    }

    public boolean isMySqlConnectionPoolEnabled() {
        return mySqlConnectionPoolEnabled;
    }

    public void setMySqlConnectionPoolEnabled(boolean mySqlConnectionPoolEnabled) {
        this.mySqlConnectionPoolEnabled = mySqlConnectionPoolEnabled;
    }

    public int getMySqlConnectionPoolSize() {
        return mySqlConnectionPoolSize;
    }

    public void setMySqlConnectionPoolSize(int mySqlConnectionPoolSize) {
        this.mySqlConnectionPoolSize = mySqlConnectionPoolSize;
    }

    public boolean isEewEnabled() {
        return eewEnabled;
    }

    public void setEewEnabled(boolean eewEnabled) {
        this.eewEnabled = eewEnabled;
    }

    public int getEewSyncTime() {
        return eewSyncTime;
    }

    public void setEewSyncTime(int eewSyncTime) {
        this.eewSyncTime = eewSyncTime;
    }

    public int getEewDuration() {
        return eewDuration;
    }

    public void setEewDuration(int eewDuration) {
        this.eewDuration = eewDuration;
    }

    public int getEewMinMag() {
        return eewMinMag;
    }

    public void setEewMinMag(int eewMinMag) {
        this.eewMinMag = eewMinMag;
    }

    public boolean isFcmEnabled() {
        return fcmEnabled;
    }

    public void setFcmEnabled(boolean fcmEnabled) {
        this.fcmEnabled = fcmEnabled;
    }

    public String getFcmKey() {
        return fcmKey;
    }

    public void setFcmKey(String fcmKey) {
        this.fcmKey = fcmKey;
    }

    public String getFcmUri() {
        return fcmUri;
    }

    public void setFcmUri(String fcmUri) {
        this.fcmUri = fcmUri;
    }

    public String getFcmServiceFile() {
        return fcmServiceFile;
    }

    public void setFcmServiceFile(String fcmServiceFile) {
        this.fcmServiceFile = fcmServiceFile;
    }

    public boolean isGcmEnabled() {
        return gcmEnabled;
    }

    public void setGcmEnabled(boolean gcmEnabled) {
        this.gcmEnabled = gcmEnabled;
    }

    public String getGcmKey() {
        return gcmKey;
    }

    public void setGcmKey(String gcmKey) {
        this.gcmKey = gcmKey;
    }

    public boolean getRunTime() {
        return runtime;
    }

    public void setRunTime(boolean runTime) {
        this.runtime = runTime;
    }

    public boolean isUsgsEnabled() {
        return usgsEnabled;
    }

    public void setUsgsEnabled(boolean usgsEnabled) {
        this.usgsEnabled = usgsEnabled;
    }

    public int getClearCacheDuration() {
        return clearCacheDuration;
    }

    public void setClearCacheDuration(int clearCacheDuration) {
        this.clearCacheDuration = clearCacheDuration;
    }

    public int getClearCacheFrequency() {
        return clearCacheFrequency;
    }

    public void setClearCacheFrequency(int clearCacheFrequency) {
        this.clearCacheFrequency = clearCacheFrequency;
    }

    public int getMinMag() {
        return minMag;
    }

    public void setMinMag(int minMag) {
        this.minMag = minMag;
    }

    public int getPollDuration() {
        return pollDuration;
    }

    public void setPollDuration(int pollDuration) {
        this.pollDuration = pollDuration;
    }

    public int getPollFrequency() {
        return pollFrequency;
    }

    public void setPollFrequency(int pollFrequency) {
        this.pollFrequency = pollFrequency;
    }
}
