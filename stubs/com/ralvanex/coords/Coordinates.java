/*
 * Stand-in for the MGRS coordinate helper (com.ralvanex.coords), which no registry serves: it
 * hands on to mil.nga:mgrs. MGRS strings are the 10 km grid square, space separated as
 * "<zone><band><square> <easting digit> <northing digit>", for example "39SVV 7 7".
 */
package com.ralvanex.coords;

import java.text.ParseException;

import mil.nga.grid.features.Point;
import mil.nga.mgrs.MGRS;
import mil.nga.mgrs.grid.GridType;

public class Coordinates {

    public static String mgrsFromLatLon(double lat, double lon) {
        MGRS mgrs = MGRS.from(Point.point(lon, lat));
        String eastingNorthing = mgrs.getEastingAndNorthing(GridType.TEN_KILOMETER);
        return mgrs.getGridZone().getName() + mgrs.getColumnRowId() + " "
                + eastingNorthing.charAt(0) + " " + eastingNorthing.charAt(1);
    }

    /**
     * {lat, lon} of the south-west corner of the square that the MGRS string names (any precision,
     * any case, spaces allowed).
     */
    public static double[] latLonFromMgrs(String mgrs) {
        try {
            Point point = MGRS.parse(mgrs).toPoint();
            return new double[]{point.getLatitude(), point.getLongitude()};
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not an MGRS coordinate: " + mgrs, e);
        }
    }
}
