/*
 * Stores and reads the app's user settings and one-time flags in an injected SharedPreferences.
 * Each setter writes one key with apply, which saves in the background, and each getter returns a
 * fixed default when the key has never been written. Turning battery mode on or off also changes
 * the running sensor service at once, so that setter has side effects beyond storage.
 */
package com.dt.myshake.ui.providers;

import android.content.SharedPreferences;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.data.Magnitude;
import com.dt.myshake.ui.data.TimePeriod;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class SharedPreferencesProvider {

    /**
     * The key strings are what is persisted; renaming a value, not just the constant, orphans data
     * already saved under the old key.
     */
    private final String MAGNITUDE_KEY = "MAGNITUDE_KEY";
    private final String TIME_PERIOD_KEY = "TIME_PERIOD_KEY";
    private final String IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";
    private final String IS_MILES_DISTANCE = "IS_MILES_DISTANCE";
    private final String IS_BATTERY_MODE = "IS_BATTERY_MODE";
    private final String MY_LOCATION_BUTTON_CLICKED = "MY_LOCATION_BUTTON_CLICKED";
    private final String SHOW_ZOOMED_LOCATION = "SHOW_ZOOMED_LOCATION";
    private final String LOCATION_TEXT = "address_text";
    private final String HOMEBASE_LAT = "homebase_lat";
    private final String HOMEBASE_LNG = "homebase_lng";

    private final SharedPreferences sharedPrefs;

    @Inject
    SharedPreferencesProvider(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    // time period and magnitude
    public void setMagnitude(Magnitude magnitude) {
        // Saved as the magnitude's string and parsed back by Magnitude.fromString, so the two must
        // agree on format.
        sharedPrefs.edit().putString(MAGNITUDE_KEY, magnitude.magnitude).apply();
    }

    public void setPeriod(TimePeriod timePeriod) {
        sharedPrefs.edit().putString(TIME_PERIOD_KEY, timePeriod.timePeriod).apply();
    }

    public Magnitude getMagnitude() {
        // Before any choice is saved this yields the magnitude parsed from "2.5"; the period below
        // defaults to "14" the same way.
        return Magnitude.fromString(sharedPrefs.getString(MAGNITUDE_KEY, "2.5"));
    }

    public TimePeriod getPeriod() {
        return TimePeriod.fromString(sharedPrefs.getString(TIME_PERIOD_KEY, "14"));
    }

    // settings

    public void setIsMilesDistance(boolean isMiles) {
        sharedPrefs.edit().putBoolean(IS_MILES_DISTANCE, isMiles).apply();
    }

    public boolean isMilesDistance() {
        // Distances show in miles until the user saves otherwise.
        return sharedPrefs.getBoolean(IS_MILES_DISTANCE, true);
    }

    public void setIsBatteryMode(boolean isBatteryMode) {
        // Uses the literal key "powersavingkey", not one of the constants above, so readers must
        // use that same literal.
        sharedPrefs.edit().putBoolean("powersavingkey", isBatteryMode).apply();

        GlobalApplicationState globalApplicationState = GlobalApplicationState.getInstance();
        StateMachineSensorService sensorService = (StateMachineSensorService) globalApplicationState.getSensorService();
        // When no sensor service is running only the preference changes; on is applied by
        // stopForeground(true), which also removes the notification, and off brings the service
        // back to the foreground and resumes its reader.
        if (sensorService != null) {
            if (isBatteryMode) {
                sensorService.stopForeground(true);
            } else {
                sensorService.runAsForegroundService();
                sensorService.unpauseReader();
            }
        }
    }

    public boolean isBatteryModeOn() {
        // The default depends on Utils.isDesktop(), so the unset value can differ by device type.
        return sharedPrefs.getBoolean("powersavingkey", Utils.isDesktop());
    }

    public void setIsFirstLaunch(boolean isFirstLaunch) {
        sharedPrefs.edit().putBoolean(IS_FIRST_LAUNCH, isFirstLaunch).apply();
    }

    public boolean isFirstLaunch() {
        // Reports true until setIsFirstLaunch(false) is saved.
        return sharedPrefs.getBoolean(IS_FIRST_LAUNCH, true);
    }

    public void setMyLocationButtonClicked(boolean isClick) {
        sharedPrefs.edit().putBoolean(MY_LOCATION_BUTTON_CLICKED, isClick).apply();
    }

    public boolean isMyLocationButtonClicked() {
        return sharedPrefs.getBoolean(MY_LOCATION_BUTTON_CLICKED, false);
    }

    public void setHomebaseLocation(String homebaseLocation) {
        sharedPrefs.edit().putString(LOCATION_TEXT, homebaseLocation).apply();
    }

    public String getHomebaseLocation() {
        return sharedPrefs.getString(LOCATION_TEXT, "");
    }

    public void setHomebaseLatLng(LatLng latLng) {
        // Latitude and longitude are saved as floats in two separate edits, so double precision is
        // lost and a reader could briefly see one updated without the other.
        sharedPrefs.edit().putFloat(HOMEBASE_LAT, (float)latLng.latitude).apply();
        sharedPrefs.edit().putFloat(HOMEBASE_LNG, (float)latLng.longitude).apply();
    }

    public LatLng getHomebaseLatLng() {
        // With nothing saved this returns 0, 0, which cannot be told apart from a stored point at
        // those coordinates.
        return new LatLng(sharedPrefs.getFloat(HOMEBASE_LAT, 0.0f), sharedPrefs.getFloat(HOMEBASE_LNG, 0.0f));
    }

    // Notification permissions
    public void setPostNotifyAsk(boolean newValue) {
        // Records whether the notification permission prompt was shown; the outcome is stored
        // separately below.
        sharedPrefs.edit().putBoolean("permission_post_notify_asked", newValue).apply();
    }

    public boolean didAskPostNotify() {
        return sharedPrefs.getBoolean("permission_post_notify_asked", false);
    }

    public void setPostNotifyOutcome(boolean newSetting) {
        sharedPrefs.edit().putBoolean("permission_post_notify_outcome", newSetting).apply();
    }

    public boolean isAskPostNotifyOn() {
        return sharedPrefs.getBoolean("permission_post_notify_outcome", false);
    }

    // DND
    public void setDND(boolean newSetting) {
        // Key "dnd_enable_pop"; off unless set.
        sharedPrefs.edit().putBoolean("dnd_enable_pop", newSetting).apply();
    }

    public boolean isDNDEnabled() {
        return sharedPrefs.getBoolean("dnd_enable_pop", false);
    }
}
