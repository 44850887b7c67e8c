/*
 * Holds a fixed map position and two integer identifiers for the map clustering library to place;
 * every field is final and set once in the constructor.
 */
package com.dt.myshake.ui;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class PastEventMarker implements ClusterItem {
    private final LatLng mPosition;
    public final int resourceID;
    public final int imageID;

    public PastEventMarker(int ID, int imgID, LatLng loc) {
        resourceID = ID;
        imageID = imgID;
        mPosition = loc;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * Title and snippet both return null, so the item supplies no text of its own.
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
