/*
 * Magnitude choices from 2.5 to 8.0 in steps of 0.5, each carrying its text form.
 */
package com.dt.myshake.ui.data;

public enum Magnitude {
    M_2_5("2.5"),
    M_3_0("3.0"),
    M_3_5("3.5"),
    M_4_0("4.0"),
    M_4_5("4.5"),
    M_5_0("5.0"),
    M_5_5("5.5"),
    M_6_0("6.0"),
    M_6_5("6.5"),
    M_7_0("7.0"),
    M_7_5("7.5"),
    M_8_0("8.0");

    public final String magnitude;

    Magnitude(String magnitude) {
        this.magnitude = magnitude;
    }

    public String value() {
        return magnitude;
    }

    /**
     * Matches on the text case-insensitively. Any other input, including "4" or null, falls back
     * to M_3_5, while "4.0" gives M_4_0.
     */
    public static Magnitude fromString(String text) {
        for(Magnitude mag: Magnitude.values()) {
            if(mag.value().equalsIgnoreCase(text)) {
                return mag;
            }
        }
        return Magnitude.M_3_5;
    }

    public static Magnitude getDefaultMagnitude() {
        return Magnitude.M_3_5;
    }
}
