/*
 * Holds a URL, a JSON body and a timestamp as one immutable heartbeat record; the no-argument
 * constructor gives empty strings and a zero time.
 */
package com.dt.myshake.ui.data;

public class HeartbeatData {
    private String url;
    private String json;
    private long timestamp;

    public HeartbeatData() {
        url = "";
        json = "";
        timestamp = 0;
    }

    public HeartbeatData(String url, String json, long timestamp) {
        this.url = url;
        this.json = json;
        this.timestamp = timestamp;
    }

    public String getURL() {
        return url;
    }

    public String getJson() {
        return json;
    }

    public long getTime() {
        return timestamp;
    }

}
