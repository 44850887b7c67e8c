/*
 * Shared column names for the timestamp, the accelerometer axes and norm, the location altitude,
 * latitude, longitude and time, and the magnetometer axes, time and heading; classes that
 * implement this interface can use them unqualified.
 */
package com.dt.myshake.algorithms;

public interface AlgorithmConstants {

    String COLUMN_DEVICE_TIMESTAMP = "Timestamp";

    String COLUMN_ACC_X_VAL = "ACC_X";

    String COLUMN_ACC_Y_VAL = "ACC_Y";

    String COLUMN_ACC_Z_VAL = "ACC_Z";

    String COLUMN_ACC_NORM_VALUE = "NORM_VALUE";

    String COLUMN_LOC_ALT = "LOC_ALT";

    String COLUMN_LOC_LAT = "LOC_LAT";

    String COLUMN_LOC_LON = "LOC_LON";

    String COLUMN_LOC_TS = "LOC_TS";

    String COLUMN_MAG_X_VAL = "MAG_X";

    String COLUMN_MAG_Y_VAL = "MAG_Y";

    String COLUMN_MAG_Z_VAL = "MAG_Z";

    String COLUMN_MAG_TS = "MAG_TS";

    String COLUMN_HEADING = "MAG_HEADING";
}
