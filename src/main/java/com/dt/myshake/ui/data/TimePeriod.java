package com.dt.myshake.ui.data;

/**
 * How far back the earthquake filter reaches. The text value is a count of days.
 */
public enum TimePeriod {
    D_1("1"),
    D_3("3"),
    D_7("7"),
    D_14("14"),
    D_30("30");

    public final String timePeriod;

    TimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String value() {
        return timePeriod;
    }

    /**
     * The label of the filter slider, for example "1 day" or "14 days".
     */
    public String daysCountString() {
        return timePeriod + (D_1 == this ? " day" : " days");
    }

    /**
     * Match on the text value. null or no match falls back to D_14, the same as
     * getDefaultTimePeriod().
     */
    public static TimePeriod fromString(String text) {
        for (TimePeriod period : TimePeriod.values()) {
            if (period.value().equals(text)) {
                return period;
            }
        }
        return TimePeriod.D_14;
    }

    public static TimePeriod getDefaultTimePeriod() {
        return TimePeriod.D_14;
    }
}
