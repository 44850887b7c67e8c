package com.dt.myshake.ui.utils;

/**
 * Unit conversions between miles, meters and kilometers. One mile is 1609.344 meters.
 */
public class DistanceConverterUtils {

    private static final double METERS_IN_MILE = 1609.344;

    public static double milesToMeters(double miles) {
        return miles * METERS_IN_MILE;
    }

    public static double metersToMiles(double meters) {
        return meters / METERS_IN_MILE;
    }

    public static double metersToKilometers(double meters) {
        return meters / 1000.0;
    }

    /**
     * Whole miles to whole kilometers, rounded to the nearest one.
     */
    public static int milesToKilometers(int miles) {
        return (int) Math.round(miles * METERS_IN_MILE / 1000.0);
    }
}
