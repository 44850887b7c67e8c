package com.dt.myshake.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

/**
 * Singleton that forwards only events whose names are listed below. Unknown names are dropped
 * without logging anything.
 */
public class FirebaseAnalyticsHelper {
    /**
     * This class provide some custom functionality for adding and controlling
     * of custom events for Firebase.
     */

    private static final boolean FEATURE_ENABLE_LOGGING_EVENTS = true;
    private static final boolean FEATURE_ENABLE_LOGGING_USER_PROPERTIES = false;
    private static final String TAG = "FirebaseAnalyticsHelper";

    public static final String GROUP_SETTINGS = "Settings";
    public static final String SETTINGS_EVENT_NEWS_FEED = "news_feed";
    public static final String SETTINGS_EVENT_EARTHQUAKE_NOTIFICATION = "earthquake_notification";
    public static final String SETTINGS_EVENT_DISTANCE_RADIUS = "distance_radius";
    public static final String SETTINGS_EVENT_MAGNITUDE = "magnitude";

    public static final String GROUP_POWER = "Power";
    public static final String SETTINGS_EVENT_POWER_SAVING_MODE = "power_saving_mode";

    /*
     * place here potential custom event names
     *
     * */
    private final String[] customEventGroupNames = {
            GROUP_SETTINGS,
            GROUP_POWER
    };
    /*
     * place here potential event names and group names
     * keep exactly this structure
     * */
    private final String[][] customEventNames = {
            {
                    SETTINGS_EVENT_NEWS_FEED,
                    SETTINGS_EVENT_EARTHQUAKE_NOTIFICATION,
                    SETTINGS_EVENT_DISTANCE_RADIUS,
                    SETTINGS_EVENT_MAGNITUDE,
                    SETTINGS_EVENT_POWER_SAVING_MODE
            },
            {
            }
    };

    /**
     * Maps each event name to the group it is logged under. init fills it from the two arrays by
     * row index.
     */
    private HashMap<String, String> customEventsMap;

    private FirebaseAnalytics mFirebaseAnalytics;


    private static FirebaseAnalyticsHelper sInstance;

    /**
     * The first call builds the map and needs App.getContext() to be available.
     */
    public static synchronized FirebaseAnalyticsHelper getFirebaseAnalyticsInstance() {
        if (sInstance == null) {
            synchronized (FirebaseAnalyticsHelper.class) {
                if (sInstance == null) {
                    sInstance = new FirebaseAnalyticsHelper();
                }
            }
        }
        return sInstance;
    }

    private FirebaseAnalyticsHelper() {
        init(App.getContext());
    }

    /*
     * Method for sending custom events
     * */
    public void logCustomEvent(String event, String value){
        if (!isEventLoggingEnabled()){
            if (Constants.DEBUG_MODE) Log.d(TAG, " Event Logging feature NOT ENABLED! ");
            return;
        }
        if (!checkEvent(event)) {
            if (Constants.DEBUG_MODE) Log.d(TAG, event + " is not a valid event! ");
            return;
        }

        // Here the group is the Firebase event name and the event becomes a parameter. For
        // example, logCustomEvent("magnitude", "5") logs "Settings" with {magnitude: "5"}.
        String customEventName = customEventsMap.get(event);

        if (customEventName != null && !customEventName.isEmpty()) {
            if (Constants.DEBUG_MODE) Log.d(TAG, "Event: " + event + " value: " + value);
            Bundle bundle = new Bundle();
            bundle.putString(event, value);
            mFirebaseAnalytics.logEvent(customEventName, bundle);
        }
    }

    /*
     * Method for sending custom group events
     * @param group - custom group name
     * @param params - Bundle with event names as keys and event values as values, Example:
     * KEY: SETTINGS_EVENT_NEWS_FEED, value: 1
     * KEY: SETTINGS_EVENT_SOME_OTHER_EVENT_NAME, value: SOME_STRING_OR_ANOTHER_VALUE
     * */
    public void logCustomEvents(String webThmGroup, Bundle params){
        if (!isEventLoggingEnabled()) return;

        // The group must be one of customEventGroupNames, and its name is used as the Firebase
        // event name.
        if (!checkGroup(webThmGroup)) {
            return;
        }

        // Keys may be any known event, not only those mapped to this group.
        if (!isParamsValid(params)) {
            return;
        }

        mFirebaseAnalytics.logEvent(webThmGroup, params);
    }

    /**
     * @param event  The predefined or custom name of the Event to log.
     * @param params Event characteristics, see Parameter.
     */
    public void logEvent(String event, Bundle params){
        if (!isEventLoggingEnabled()){
            if (Constants.DEBUG_MODE) Log.d(TAG, " Event Logging feature NOT ENABLED! ");
            return;
        }
        // Unlike logCustomEvent, this logs the event name itself, not its group.
        if (!checkEvent(event)) {
            if (Constants.DEBUG_MODE) Log.d(TAG, event + " is not a valid event! ");
            return;
        }
        mFirebaseAnalytics.logEvent(event, params);
    }

    /**
     * Sets the value of a user property. The value can be null.
     *
     * @param name       the name of the user property to set to
     * @param valueParam the value to set the user property to
     */
    public void logUserProperties(String name, String valueParam){
        if (!checkUserProperty(name, valueParam)) {
            if (Constants.DEBUG_MODE) Log.d(TAG, " User Property feature NOT ENABLED! ");
            return;
        }
        mFirebaseAnalytics.setUserProperty(name, valueParam);
    }

    /**
     * A null or empty bundle is rejected, and so is a bundle with even one unknown key.
     */
    private boolean isParamsValid(Bundle eventNamesValues){
        if (eventNamesValues == null || eventNamesValues.size() == 0) return false;
        for (String key : eventNamesValues.keySet()) {
            if (!checkEvent(key)) {
                return false;
            }
        }
        return true;
    }

    private boolean checkGroup(String group) {
        for (String customEventGroup :
                customEventGroupNames) {
            if (customEventGroup.equals(group)) return true;
        }
        return false;
    }

    private boolean checkEvent(String event) {
        return this.customEventsMap.containsKey(event);
    }

    private boolean checkUserProperty(String name, String valueParam) {
        if (!isUserPropertiesLoggingEnabled()) return false;
        return false;
    }

    private void init(Context context) {
        customEventsMap = new HashMap<>();
        // Row i of customEventNames belongs to customEventGroupNames[i], so there must be no more
        // rows than groups. With the current rows all five events, power_saving_mode included, map
        // to "Settings". A name repeated in two rows keeps the later group.
        for (int i = 0; i < customEventNames.length; i++){
            for (String eventName:
                    customEventNames[i]) {
                this.customEventsMap.put(eventName, customEventGroupNames[i]);
            }
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    private boolean isEventLoggingEnabled() {
        return FEATURE_ENABLE_LOGGING_EVENTS;
    }

    private boolean isUserPropertiesLoggingEnabled() {
        return FEATURE_ENABLE_LOGGING_USER_PROPERTIES;
    }

}
