/*
 * Copies the place id and the primary and secondary text out of a Places autocomplete prediction
 * into plain final strings, so the object no longer holds the prediction.
 */
package com.dt.myshake.ui.data;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

public class PlaceSearchSuggestion {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public PlaceSearchSuggestion(AutocompletePrediction prediction) {
        placeId = prediction.getPlaceId();
        // A null style argument returns the text with no highlight styling, and toString drops any
        // spans that remain.
        primaryText = prediction.getPrimaryText(null).toString();
        secondaryText = prediction.getSecondaryText(null).toString();
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }
}
