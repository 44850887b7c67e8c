package com.dt.myshake.messageevents;

import android.location.Location;

/**
 * Posted by GPSLocHelper each time it finds a better location.
 */
public final class GPSLocUpdateMessageEvent {
    private final Location location;

    public GPSLocUpdateMessageEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return this.location;
    }
}
