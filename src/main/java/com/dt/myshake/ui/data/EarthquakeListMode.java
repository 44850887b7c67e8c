/*
 * Lists the three earthquake list modes: recent, nearby and bookmarked.
 */
package com.dt.myshake.ui.data;

public enum EarthquakeListMode {
    RECENT,
    NEARBY,
    BOOKMARKED
}
