/*
 * Carries one recent event for map clustering: a fixed position plus magnitude text, a link, a
 * time value with its preformatted text, and a place name, all final and set once by the
 * constructor.
 */
package com.dt.myshake.ui;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class RecentEventMarker implements ClusterItem {
    private final LatLng mPosition;
    public final String mag;
    public final String url;
    public final long time;
    public final String timeText;
    public final String location;

    public RecentEventMarker(String m, String link, long t, String text, String place, LatLng loc) {
        mag = m;
        url = link;
        time = t;
        timeText = text;
        location = place;
        mPosition = loc;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * Title, snippet and z-index all return null, so any text shown must come from the public
     * fields.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
