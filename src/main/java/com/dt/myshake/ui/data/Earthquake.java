/*
 * Mutable earthquake model filled from one of two network responses or from sentinel defaults, and
 * read through getters. Both response constructors turn the raw alert color into a localized
 * display string from app resources. The no-argument constructor also reads a resource string, so
 * App.getContext() must be ready before any constructor runs. distance stays -1 until setDistance
 * measures from a device Location, and toJson serializes the current field values with Gson.
 */
package com.dt.myshake.ui.data;

import android.location.Location;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.net.responce.EarthquakeResponse;
import com.dt.myshake.ui.net.responce.EventCatalogResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import edu.berkeley.bsl.myshake.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Earthquake {

    private double magnitude;
    private long time;
    private String title;
    private double latitude;
    private double longitude;
    private double depth;
    private String id;
    /**
     * Whole miles from the device, or -1 until setDistance gets a non-null location.
     */
    private int distance;
    private boolean isBookmarked;
    private int devicesDetected;
    private String shakeMapFile;
    /**
     * Holds the localized display string, not the raw alert color.
     */
    private String pager;
    private boolean isReportFilled;
    private String detailsUrl;
    private List<String> ids;

    /**
     * Sentinel defaults: -1 for the numbers and empty strings for title and id; detailsUrl,
     * shakeMapFile and ids stay null, and pager shows green.
     */
    public Earthquake() {
        magnitude = -1.0;
        time = -1;
        title = "";
        latitude = -1;
        longitude = -1;
        depth = -1;
        id = "";
        distance = -1;

        pager = App.getContext().getResources().getString(R.string.green);
    }

    public Earthquake(EarthquakeResponse response) {
        this.magnitude = response.getProperties().getMagnitude();
        this.time = response.getProperties().getTime();
        this.title = response.getProperties().getPlaceName();
        // Coordinates are read only when exactly three are present, in the order longitude,
        // latitude, depth; otherwise these fields stay at Java's 0.0 default, not the -1 used by
        // the no-argument constructor.
        if (response.getGeometry().getCoordinates().size() == 3) {
            this.latitude = response.getGeometry().getCoordinates().get(1);
            this.longitude = response.getGeometry().getCoordinates().get(0);
            this.depth = response.getGeometry().getCoordinates().get(2);
        }
        this.id = response.getId();
        this.distance = -1;
        this.detailsUrl =  response.getProperties().getEventUrl();
        this.pager = response.getProperties().getAlert();
        // getIds() is split on commas and wrapped in an ArrayList so the list can be changed
        // later; for example "a,b" gives [a, b], while an empty string gives a single empty entry.
        this.ids = new ArrayList<>(Arrays.asList(response.getProperties().getIds().split(",")));

        // Alert mapping: null or "green" becomes the green string, "yellow" and "orange" their own
        // strings, and any other value becomes red; the match is case-sensitive, so "Green" maps
        // to red.
        if (pager == null) {
            pager = App.getContext().getResources().getString(R.string.green);
        } else if (pager.equals("green")) {
            pager = App.getContext().getResources().getString(R.string.green);
        } else if (pager.equals("yellow")) {
            pager = App.getContext().getResources().getString(R.string.yellow);
        } else if (pager.equals("orange")) {
            pager = App.getContext().getResources().getString(R.string.orange);
        } else {
            pager = App.getContext().getResources().getString(R.string.red);
        }
    }


    public Earthquake(EventCatalogResponse response) {
        this.magnitude = response.getMagnitude();
        this.title = response.getLocationStr();
        this.time = response.getOriginTime();
        this.latitude = response.getLocation().getLatitude();
        this.longitude = response.getLocation().getLongitude();
        this.depth = response.getDepth();
        this.id = response.getMyShakeId();
        this.distance = -1; // set later by setDistance()
        // devicesDetected and shakeMapFile are set only by this constructor; the other
        // constructors leave them at 0 and null.
        this.devicesDetected = response.getTotalPhone();
        this.shakeMapFile = response.getShakeMapFile();
        this.pager = response.getPager();
        // Same alert mapping as the EarthquakeResponse constructor.
        if (pager == null) {
            pager = App.getContext().getResources().getString(R.string.green);
        } else if (pager.equals("green")) {
            pager = App.getContext().getResources().getString(R.string.green);
        } else if (pager.equals("yellow")) {
            pager = App.getContext().getResources().getString(R.string.yellow);
        } else if (pager.equals("orange")) {
            pager = App.getContext().getResources().getString(R.string.orange);
        } else {
            pager = App.getContext().getResources().getString(R.string.red);
        }
        // isReportFilled depends only on the magnitude. The magnitude is truncated to int and the
        // flag is true when the result is odd: 3.7 gives 3 and true, 4.2 gives 4 and false, and
        // -1.0 gives -1 % 2 = -1 and false.
        this.isReportFilled = (((int)magnitude) % 2 == 1);
        this.detailsUrl = response.getDetailsUrl();
        this.ids = response.getIds();
    }

    public double getMagnitude() {
        return magnitude;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDepth() {
        return depth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {this.id = id;}

    public void setTime(long time) {this.time = time;}

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * A null location leaves distance untouched. Otherwise distanceTo gives meters, which are
     * scaled to miles and rounded, so 16093 m becomes about 9.9997 mi and stores 10.
     */
    public void setDistance(Location location) {
        if (location != null) {
            Location earthquakeLocation = new Location("earthquakeLocation");
            earthquakeLocation.setLatitude(latitude);
            earthquakeLocation.setLongitude(longitude);
            // meters to miles
            this.distance = (int) Math.round(location.distanceTo(earthquakeLocation)* 0.000621371192);
        }
    }

    public void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public int getDevicesDetected() {
        return devicesDetected;
    }

    public String getShakeMapFile() {
        return shakeMapFile;
    }

    public boolean isReportFilled() {
        return isReportFilled;
    }

    public void setMagnitude(double magnitude) {
        this.magnitude = magnitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public String getPager() {
        return pager;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }

    @Override
    public String toString() {
        // ids is left out of this text.
        return "Earthquake{" +
                "magnitude=" + magnitude +
                ", time=" + time +
                ", title='" + title + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", depth=" + depth +
                ", id='" + id + '\'' +
                ", distance=" + distance +
                ", isBookmarked=" + isBookmarked +
                ", devicesDetected=" + devicesDetected +
                ", pager='" + pager + '\'' +
                ", isReportFilled=" + isReportFilled +
                ", shakeMapFile='" + shakeMapFile + '\'' +
                ", detailsUrl='" + detailsUrl + '\'' +
                '}';
    }

    /**
     * The date format applies only to Date fields, and none exist here, so time is written as a
     * plain number. Gson skips null fields by default, so an unset detailsUrl or ids does not
     * appear.
     */
    public String toJson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("MM-dd-yyyy HH:mm");
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }

}
