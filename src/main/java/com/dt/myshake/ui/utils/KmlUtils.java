/*
 * Rewrites intensity KML before it is displayed. Each style whose id carries a numeric level has
 * its color element replaced by a color chosen from that level, and then every Point element is
 * removed.
 */
package com.dt.myshake.ui.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KmlUtils {

    private static final Pattern STYLE_PATTERN = Pattern.compile("<Style id=\"style_mi_([0-9]*[.])?[0-9]\">");

    public static String prepare(String kml) {
        String prepared = replaceIntensityColors(kml);
        // The lazy match removes each Point block from its opening tag to the nearest closing tag,
        // newlines included.
        prepared = prepared.replaceAll("<Point>[\\s\\S]*?<\\/Point>", "");
        return prepared;
    }

    private static String replaceIntensityColors(String intensityKml) {
        String result = intensityKml;
        Matcher m = STYLE_PATTERN.matcher(intensityKml);
        while (m.find()) {
            String group = m.group(0);
            // Takes the text between the last underscore and the closing quote. For example,
            // style_mi_3.5 gives 3.5, which falls in the band above 3 up to 4.
            String value = group.substring(group.lastIndexOf('_') + 1, group.lastIndexOf('"'));
            String color;
            double q = Double.parseDouble(value);
            if (q <= 1.5) {
                color = "$1ffffdf98$2";
            } else if (q > 1.5 && q <= 2) {
                color = "$1fffbc68c$2";
            } else if (q > 2 && q <= 3) {
                color = "$1fff7ae8e$2";
            } else if (q > 3 && q <= 4) {
                color = "$1fff19190$2";
            } else if (q > 4 && q <= 5) {
                color = "$1ff9755cd$2";
            } else if (q > 5 && q <= 6) {
                color = "$1ff8156df$2";
            } else if (q > 6 && q <= 7) {
                color = "$1ff5d3ee6$2";
            } else if (q > 7 && q <= 8) {
                color = "$1ff3e29ed$2";
            } else if (q > 8 && q <= 9) {
                color = "$1ff0000ef$2";
            } else {
                color = "$1ff000182$2";
            }
            // Group 1 keeps everything from this style tag through the opening color tag. Group 2
            // keeps everything from the closing color tag to the end of the style. The replacement
            // puts back both groups around the new color, so only the color text changes, in every
            // copy of this style.
            Pattern oldColor = Pattern.compile("(" + group + ".*?<color>).*?(</color>.*?</Style>)", Pattern.DOTALL);
            result = oldColor.matcher(result).replaceAll(color);
        }
        return result;
    }
}
