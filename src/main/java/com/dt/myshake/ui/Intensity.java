/*
 * Estimates an integer intensity from a distance and a magnitude. distance returns the
 * great-circle separation of two locations in kilometres using the haversine formula. intensity
 * takes that distance and computes log peak ground acceleration and log peak ground velocity from
 * fitted coefficients. It maps each log value to an intensity with a two-segment linear rule, then
 * averages the two results and rounds.
 */
package com.dt.myshake.ui;

import android.location.Location;

public class Intensity {


    static double KILOS_TO_MILES = 0.621371;
    static double DEGREES_TO_RADIANS = Math.PI / 180;
    static double EARTH_RADIUS_IN_KILOS = 6372.797560856;

    static double c1pga = 1.78;
    static double c1pgv = 3.78;
    static double c2pga = 1.55;
    static double c2pgv = 1.47;
    static double c3pga = -1.60;
    static double c3pgv = 2.89;
    static double c4pga = 3.7;
    static double c4pgv = 3.16;

    static double t1pga = 1.57;
    static double t1pgv = 0.53;

    public static double distance(final Location l1, final Location l2) {
        double lon1 = l1.getLongitude();
        double lat1 = l1.getLatitude();
        double lon2 = l2.getLongitude();
        double lat2 = l2.getLatitude();
        double delta_lon = (lon2 - lon1) * DEGREES_TO_RADIANS;
        double delta_lat = (lat2 - lat1) * DEGREES_TO_RADIANS;
        lat1 *= DEGREES_TO_RADIANS;
        lat2 *= DEGREES_TO_RADIANS;
        // This is the haversine term. Taking atan2 of sqrt(a) and sqrt(1 - a) keeps the angle
        // accurate for very small separations as well as nearly opposite points.
        double a = Math.sin(delta_lat / 2) * Math.sin(delta_lat / 2) + Math.sin(delta_lon / 2) * Math.sin(delta_lon / 2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
        return EARTH_RADIUS_IN_KILOS * c;
    }


    public static int intensity(double dist, double mag) {
        int intensityVal;
        // Any distance above 186.411 miles (about 300 km) returns 0 without running the model.
        if (dist * KILOS_TO_MILES > 186.411) {
            intensityVal = 0;
        } else {
            double b0 = 0.733;
            double b1 = 0.0007216;
            double b2 = 1.48;
            double c1 = 1.16;
            double c2 = 0.96;
            double sigmapga = 0.3069;

            double b0pgv = 0.861988;
            double b1pgv = 0.0005578;
            double b2pgv = 1.3676;
            double c1v = 0.8386;
            double c2v = 0.98;
            double sigmapgv = 0.2773;

            double b3pga = -0.4202;
            double b3pgv = -2.58053;


            // Adding 9 under the root keeps Rp at 3 or more, so a distance of 0 still gives a
            // finite log10. For example, dist 4 gives Rp 5.
            double Rp = Math.sqrt(Math.pow(dist, 2.0) + 9);
            double Cm = c1 * Math.exp((mag - 5.0) * c2) * (Math.atan(mag - 5.0) + 1.4);
            double logpga = b0 * mag - b1 * (Rp + Cm) - b2 * Math.log10((Rp + Cm)) + b3pga + sigmapga;

            Rp = Math.sqrt(Math.pow(dist, 2.0) + 9);
            Cm = c1v * Math.exp((mag - 5.0) * c2v) * (Math.atan(mag - 5.0) + 1.4);
            double logpgv = b0pgv * mag - b1pgv * (Rp + Cm) - b2pgv * Math.log10((Rp + Cm)) + b3pgv + sigmapgv;

            double mmipga;
            // Example: logpga 1.0 is at or below 1.57, giving 1.78 + 1.55 × 1.0 = 3.33. logpga 2.0
            // takes the upper segment, giving -1.60 + 3.7 × 2.0 = 5.8.
            if (logpga <= t1pga)
                mmipga = c1pga + c2pga * logpga;
            else
                mmipga = c3pga + c4pga * logpga;

            double mmipgv;
            if (logpgv <= t1pgv)
                mmipgv = c1pgv + c2pgv * logpgv;
            else
                mmipgv = c3pgv + c4pgv * logpgv;

            double mmi = (mmipga + mmipgv) / 2.0;

            // Any result below 1.5, negatives included, becomes 1, so 0 comes only from the
            // distance cutoff. Otherwise Math.round rounds halves up; for example, mmi 4.5 becomes
            // 5.
            if (mmi < 1.5) intensityVal = 1;

            else
                intensityVal = (int) Math.round(mmi);
        }
        return intensityVal;
    }
}
