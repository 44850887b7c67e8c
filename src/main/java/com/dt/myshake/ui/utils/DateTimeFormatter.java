/*
 * Formats dates for display using the default locale's short date and time styles, and joins the
 * two into the date_at_time_format resource pattern with String.format.
 */
package com.dt.myshake.ui.utils;

import android.content.res.Resources;

import edu.berkeley.bsl.myshake.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeFormatter {

    /**
     * The resource pattern receives the date text as its first argument and the time text as its
     * second.
     */
    public static String formatWithAtTime(Resources resources, Date date) {
        return String.format(
                resources.getString(R.string.date_at_time_format),
                formatDate(date),
                formatTime(date)

        );
    }

    public static String formatDate(Date date) {
        return SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(date);
    }

    public static String formatTime(Date date) {
        return SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(date);
    }
}
