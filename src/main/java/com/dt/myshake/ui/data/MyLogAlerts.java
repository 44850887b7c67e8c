/*
 * Gson mapping for one alert post: post metadata at the top, and a nested body with the alert
 * text, event id, origin time, magnitude and a latitude/longitude pair. The JSON keys come from
 * @SerializedName, so a Java field can be renamed freely, but editing an annotation changes which
 * key is read.
 */
package com.dt.myshake.ui.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson Mapper
 */

public class MyLogAlerts {

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("postId")
    public String postId;

    @SerializedName("postType")
    public String postType;

    /**
     * If the key is absent, Gson leaves this long, like every other primitive field here, at 0.
     */
    @SerializedName("createdTimestamp")
    public long createdTimestamp;

    @SerializedName("body")
    public AlertBody body;

    public class AlertBody {

        @SerializedName("title")
        public String title;

        @SerializedName("body")
        public String body;

        @SerializedName("eventId")
        public String eventId;

        /**
         * The JSON key "eventTime" is read into a field named originTimestamp.
         */
        @SerializedName("eventTime")
        public long originTimestamp;

        @SerializedName("magnitude")
        public double magnitude;

        @SerializedName("messageId")
        public String messageId;

        @SerializedName("location")
        public location location;
    }

    public class location {

        @SerializedName("latitude")
        public double latitude;

        @SerializedName("longitude")
        public double longitude;

    }

}
