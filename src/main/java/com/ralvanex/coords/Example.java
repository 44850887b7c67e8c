/*
 * Converts a latitude/longitude pair to MGRS text and an MGRS reference back to two coordinates,
 * printing each.
 */
package com.ralvanex.coords;

public class Example {
    public static void main(String[] args){
        String mgrs = Coordinates.mgrsFromLatLon(35.963939655745236, 50.667290660658225);
        System.out.println(mgrs);
        double[] ls = Coordinates.latLonFromMgrs("39svv78");
        System.out.println(String.format("%s, %s", ls[0], ls[1]));
    }
}
