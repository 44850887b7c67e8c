/*
 * Immutable pairing of a Magnitude choice and a TimePeriod choice for an earthquake filter.
 */
package com.dt.myshake.ui.data;

public class FilterEntity {
    public final Magnitude magnitude;
    public final TimePeriod timePeriod;

    public FilterEntity(Magnitude magnitude, TimePeriod timePeriod) {
        this.magnitude = magnitude;
        this.timePeriod = timePeriod;
    }
}
