/*
 * Shared constants: latitude and longitude bounds in degrees for coordinate searches, an equator
 * circumference figure, and string keys. Each key's value must match exactly wherever it is looked
 * up.
 */
package com.dt.myshake.pojos;

public class Constants {

    // Geospatial coordinate search support
    public static final double EARTH_EQUATOR_CIRCUMFERENCE_METERS = 40075.0;
    /**
     * Latitude runs from -90 to 90 and longitude from -180 to 180. A computed search range can be
     * clamped to these limits; for example, a latitude of 89.5 plus 1 clamps to 90.
     */
    public static final double MAX_LAT = 90.0;
    public static final double MIN_LAT = -90.0;
    public static final double MAX_LNG = 180.0;
    public static final double MIN_LNG = -180.0;

    /**
     * Several keys differ from their constant names: KEY_LOC is "loc" while KEY_LOCATION is
     * "location", and KEY_MAGNET is "magnetometer". Pick the constant whose string the data
     * actually uses.
     */
    public static final String KEY_ACCELERATION  = "acceleration";
    public static final String KEY_ACCURACY      = "accuracy";
    public static final String KEY_ALTITUDE      = "altitude";
    public static final String KEY_COORDINATES   = "coordinates";
    public static final String KEY_DEVICE_ID     = "deviceId";
    public static final String KEY_GEOSPATIAL    = "geospatial";
    public static final String KEY_GYRO          = "gyro";
    public static final String KEY_LATITUDE      = "latitude";
    public static final String KEY_LOC           = "loc";
    public static final String KEY_LOCATION      = "location";
    public static final String KEY_LONGITUDE     = "longitude";
    public static final String KEY_MAGNET        = "magnetometer";
    public static final String KEY_PROPERTIES    = "properties";
    public static final String KEY_SENSOR_TYPE   = "sensorType";
    public static final String KEY_TRIGGER_FROM  = "triggerFrom";
    public static final String KEY_TRIGGER_TIMER = "triggerTimer";
    public static final String KEY_TS            = "ts";
    public static final String KEY_TYPE          = "type";
    public static final String KEY_X             = "x";
    public static final String KEY_Y             = "y";
    public static final String KEY_Z             = "z";

}
