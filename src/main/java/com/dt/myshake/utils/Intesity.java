/*
 * Gives the great-circle distance in kilometres between two latitude/longitude points with the
 * haversine formula, and turns a distance and magnitude into a whole-number intensity. intensity
 * computes two log10-based attenuation values, maps each through its own two-piece linear rule
 * chosen by a threshold, and averages the two results.
 */
package com.dt.myshake.utils;

public class Intesity {
    static double t1pga = 1.57;
    static double c1pga = 1.78;
    static double c2pga = 1.55;
    static double c3pga = -1.6;
    static double c4pga = 3.7;
    static double t1pgv = 0.53;
    static double c1pgv = 3.78;
    static double c2pgv = 1.47;
    static double c3pgv = 2.89;
    static double c4pgv = 3.16;
    static double EARTH_RADIUS_IN_KILOS = 6372.797560856;
    static double DEGREES_TO_RADIANS = 0.017453292519943295;
    static double KILOS_TO_MILES = 0.621371;

    /**
     * Inputs are in degrees. The half-angle differences form the haversine term a, and the
     * resulting central angle is scaled by the fixed earth radius.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = DEGREES_TO_RADIANS*(lat2-lat1)/2;
        double a  =  Math.sin(dLat) * Math.sin(dLat);
        double dLon = DEGREES_TO_RADIANS*(lon2-lon1)/2;
        a = a + Math.sin(dLon) * Math.sin(dLon) * Math.cos(DEGREES_TO_RADIANS*lat1) * Math.cos(DEGREES_TO_RADIANS*lat2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        double distanceKm =  EARTH_RADIUS_IN_KILOS * c;
        return distanceKm;
    }

    public static double intensity(double distance, double magnitude) {
        double distanceToHypo = 0.0;
        double distanceWeight = 0.0;
        double distanceGV = 0.0;
        double distanceWeightGV = 0.0;
        double lpga = 0.0;
        double lpgv = 0.0;
        double lpgv1 = 0.0;
        double lpgv3 = 0.0;
        double lpga1 = 0.0;
        double lpga3 = 0.0;
        double intesity = 0.0;

        // The cutoff equals 300 km (300 × 0.621371 = 186.411). For example, 400 km converts to
        // about 248.5 miles and returns 0.0.
        if (distance * KILOS_TO_MILES > 186.411)  {
            return 0.0;
        }

        // Adding 9 under the root keeps this at least 3, so a zero distance still gives a finite
        // log10.
        distanceToHypo = Math.sqrt(Math.pow(distance, 2) + 9);
        distanceWeight =  1.16*Math.exp(0.96*(magnitude-5.0))*(Math.atan(magnitude-5.0)+1.4);
        lpga = 0.733*magnitude-0.0007216*(distanceToHypo+distanceWeight)-1.48*Math.log10(distanceToHypo+distanceWeight) -0.4202;

        distanceGV = Math.sqrt(Math.pow(distance, 2) + 9);
        distanceWeightGV = 0.8386*Math.exp(0.98*(magnitude-5.0))*(Math.atan(magnitude-5.0)+1.4);
        lpgv = 0.861988*magnitude-0.0005578*(distanceGV+distanceWeightGV)-1.3676*Math.log10(distanceGV+distanceWeightGV) -2.58053;

        // lpgv1 and lpgv3 are reused as intercept and slope for both mappings. For example, lpga =
        // 1.0 is at most 1.57, so lpga1 = 1.78 + 1.55 × 1.0 = 3.33.
        if (lpga <= t1pga) {
            lpgv1 = c1pga;
            lpgv3 = c2pga;
        }

        else {
            lpgv1 = c3pga;
            lpgv3 = c4pga;
        }

        lpga1 = lpgv1 + lpgv3*lpga;

        if (lpgv <= t1pgv) {
            lpgv1 = c1pgv;
            lpgv3 = c2pgv;
        }

        else {
            lpgv1 = c3pgv;
            lpgv3 = c4pgv;
        }

        lpga3 = lpgv1 + lpgv3*lpgv;

        intesity = (lpga1 + lpga3)/2;

        // Averages below 1.5 clamp to 1, and others round half up, so 4.5 gives 5 and 4.4 gives 4.
        if (intesity < 1.5){
            intesity=1;
        }
        else {
            intesity=Math.round(intesity);
        }

        return intesity;
    }
}
