/*
 * Immutable snapshot of one earthquake as shown to the user. It pairs event facts (id, distance in
 * miles, magnitude, time, title) with the user's report state: whether a report was filled,
 * whether an early warning was sent, and int codes for shaking, building damage, road damage and
 * warning level taken from the constants below. One constructor takes every value directly and
 * leaves eq null. The other derives id, magnitude, time and title from an EarthquakeResponse and
 * also keeps a full Earthquake built from it. All fields are final and only getters follow.
 */
package com.dt.myshake.ui.data;

import com.dt.myshake.ui.net.responce.EarthquakeResponse;
import com.dt.myshake.ui.utils.MockDataUtils;

import java.util.Date;

public class DetectedEarthquake {
    /**
     * Shaking codes run from -1 to 3; ExperienceEntity.setShakingLevel caps input at 4, one above
     * SHAKING_SEVERE, and maps zero or less to SHAKING_NO.
     */
    public static final int SHAKING_NO = -1;
    public static final int SHAKING_LIGHT = 0;
    public static final int SHAKING_MODERATE = 1;
    public static final int SHAKING_STRONG = 2;
    public static final int SHAKING_SEVERE = 3;
    /**
     * Damage codes 0 to 3 bound the clamping in ExperienceEntity's building and road damage
     * setters.
     */
    public static final int DAMAGE_NO = 0;
    public static final int DAMAGE_MINOR = 1;
    public static final int DAMAGE_SUBSTANTIAL = 2;
    public static final int DAMAGE_DESTROYED = 3;
    public static final int WARNING_DROP_COVER_HOLD_ON = 1;
    public static final int WARNING_FALSE = 2;
    private final String id;
    private final int distanceMiles;
    private final double magnitude;
    private final Date time;
    private final String title;
    private final boolean isReportFilled;
    private final boolean earlyWarningWasSent;
    private final int reportedShaking;
    private final int reportedBuildingsDamage;
    private final int reportedRoadsDamage;
    private final int warningLevel;
    /**
     * Null when built by the value-based constructor, so getEq callers must handle that case.
     */
    private final Earthquake eq;

    public DetectedEarthquake(String eventId, int distance,
                              double magnitude, Date time, String location,
                              boolean isReportFilled, boolean earlyWarningWasSent, int shackingLevel,
                              int buildingsDamageLevel, int roadsDamageLevel, int warningLevel) {
        eq = null;

        this.id = eventId;
        this.distanceMiles = distance;
        this.magnitude = magnitude;
        this.time = time;
        this.title = location;
        this.isReportFilled = isReportFilled;
        this.earlyWarningWasSent = earlyWarningWasSent;
        this.reportedShaking = shackingLevel;
        this.reportedBuildingsDamage = buildingsDamageLevel;
        this.reportedRoadsDamage = roadsDamageLevel;
        this.warningLevel = warningLevel;
    }
    public DetectedEarthquake(EarthquakeResponse response,
                              int distance,
                              boolean isReportFilled, boolean earlyWarningWasSent, int shackingLevel,
                              int buildingsDamageLevel, int roadsDamageLevel, int warningLevel) {
        // Built from the same response before the fields below, so getEq() is non-null for this
        // constructor.
        eq = new Earthquake(response);

        this.id = response.getId();
        this.distanceMiles = distance;
        this.magnitude = response.getProperties().getMagnitude();
        // Date(long) reads the response time as epoch milliseconds.
        this.time = new Date(response.getProperties().getTime());
        // replaceUSGSEqTitle may rewrite the place name, while eq keeps it raw, so getTitle() and
        // getEq().getTitle() can differ.
        this.title = MockDataUtils.replaceUSGSEqTitle(response.getProperties().getPlaceName());
        this.isReportFilled = isReportFilled;
        this.earlyWarningWasSent = earlyWarningWasSent;
        this.reportedShaking = shackingLevel;
        this.reportedBuildingsDamage = buildingsDamageLevel;
        this.reportedRoadsDamage = roadsDamageLevel;
        this.warningLevel = warningLevel;
    }

    public Earthquake getEq() {
        return eq;
    }

    public String getId() {
        return id;
    }

    public int getDistanceMiles() {
        return distanceMiles;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public Date getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReportFilled() {
        return isReportFilled;
    }

    public boolean isEarlyWarningWasSent() {
        return earlyWarningWasSent;
    }

    public int getReportedShaking() {
        return reportedShaking;
    }

    public int getReportedBuildingsDamage() {
        return reportedBuildingsDamage;
    }

    public int getReportedRoadsDamage() {
        return reportedRoadsDamage;
    }

    public int getWarningLevel() {
        return warningLevel;
    }
}
