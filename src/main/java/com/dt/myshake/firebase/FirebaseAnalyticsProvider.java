/*
 * Reports app activity to Firebase Analytics through one FirebaseAnalytics handle taken from the
 * application context when the provider is built. Each reporting method fills a new Bundle and
 * passes it to logEvent under a fixed event name. Several methods share one event name and are
 * told apart by a parameter such as CONTENT_TYPE or "type". Simple counters go through
 * logCustomEvent, which puts an id and a label into the standard item parameters. Waveform, alert,
 * NTP and heartbeat reports write their own typed keys.
 */
package com.dt.myshake.firebase;

import android.os.Bundle;

import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.ui.App;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsProvider {
    private static final String TAG = FirebaseAnalyticsProvider.class.getSimpleName();

    /**
     * Lazily created by getInstance; the constructor is public, so direct construction bypasses
     * this shared instance.
     */
    private static FirebaseAnalyticsProvider sInstance;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Category strings used as the event name given to logEvent; CAT_USAGE has the same text as
     * Firebase's standard select_content event.
     */
    private static final String CAT_NOTIFICATION = "notification_event";
    private static final String CAT_TOKENS = "token_event";
    private static final String CAT_ALERT = "alert_event";
    private static final String CAT_FIREBASE = "firebase_event";
    private static final String CAT_SILENT = "silent_event";
    private static final String CAT_NTP = "ntp_event";
    private static final String CAT_HEARTBEAT = "heartbeat_event";
    private static final String CAT_MAP = "map_event";
    private static final String CAT_LINK = "link_event";
    private static final String CAT_SERVER_ERROR = "server_error";
    private static final String CAT_FCM_TOKENS = "fcm_token_event";
    private static final String CAT_WAVEFORM = "waveform_event";
    private static final String CAT_USAGE = "select_content";
    private static final String CAT_ALERTPRESSED = "alert_pressed";
    private static final String CAT_ALERT_CREATED = "alert_create";

    /**
     * Labels that logCustomEvent writes into ITEM_NAME, CONTENT_TYPE and CONTENT, and that also
     * form the suffix of the item id.
     */
    private static final String NOTIFICATION_RECEIVED_WANTED = "notification_received_wanted";
    private static final String NOTIFICATION_RECEIVED_UNWANTED = "notification_received_unwanted";
    private static final String NOTIFICATION_TOKEN_REFRESH = "notification_token_refresh";
    private static final String NOTIFICATION_PLAY_ALERT = "notification_play_alert";

    private static final String MAP_EVENT_SELECTED = "map_event_selected";
    private static final String MAP_EVENT_DETAIL = "map_event_detail";
    private static final String DETAIL_HEX_PRESSED = "detail_hex_press";
    private static final String DETAIL_USGS_LINK = "detail_usgs_link";
    private static final String SAFETY_LINK = "safety_link";

    private static final String ACCESS_TOKEN_RENEW = "access_token_renewed";

    private static final String HEARTBEAT_SUCCESS = "heartbeat_success";
    private static final String HEARTBEAT_FAIL = "heartbeat_fail";

    private static final String WAVEFORM_X = "x";
    private static final String WAVEFORM_Y = "y";
    private static final String WAVEFORM_Z = "z";
    private static final String WAVEFORM_TIME = "timestamp";
    private static final String WAVEFORM_TRIGGER = "trigger_time";

    private static final String DETAIL_ERROR = "error";
    private static final String TRIGGER = "trigger";
    /**
     * Event name for all five waveform methods; its text equals CAT_WAVEFORM, so both name the
     * same event.
     */
    private static final String WAVEFORM_EVENT = "waveform_event";

    private static final String SAFETY_TAB_PRESS = "safety_tab_press";

    /**
     * The method is already synchronized, so the inner lock and second null check repeat that
     * guard; the first call creates the provider and later calls return the same object.
     */
    public static synchronized FirebaseAnalyticsProvider getInstance() {
        if (sInstance == null) {
            synchronized (FirebaseAnalyticsProvider.class) {
                if (sInstance == null) {
                    sInstance = new FirebaseAnalyticsProvider();
                }
            }
        }
        return sInstance;
    }

    public FirebaseAnalyticsProvider() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
    }

    /**
     * Logs the standard SELECT_CONTENT event with id, name and content in the three item
     * parameters.
     */
    private void logEvent(String id, String name, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * eventName becomes the logged event name and content fills ITEM_NAME, CONTENT_TYPE and
     * CONTENT, so only id varies when a label is reused. For example, accessTokenRenew logs
     * "token_event" with ITEM_ID "ID_access_token_renewed" and the label in the other three.
     */
    private void logCustomEvent(String eventName, String id, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT, content);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }


    /**
     * Both branches log under "notification_event". code prefixes the item id, so code "7" with
     * wanted true gives ITEM_ID "7_notification_received_wanted"; a null code yields "null_..."
     * through string concatenation.
     */
    public void notificationReceived(boolean wanted, String code) {
        if (wanted) {
            logCustomEvent(CAT_NOTIFICATION, code+"_"+NOTIFICATION_RECEIVED_WANTED,
                    NOTIFICATION_RECEIVED_WANTED);
        } else {
            logCustomEvent(CAT_NOTIFICATION, code+"_"+NOTIFICATION_RECEIVED_UNWANTED,
                    NOTIFICATION_RECEIVED_UNWANTED);
        }
    }

    /**
     * Raw sample report with the trigger time, the sample time and the three axis values; unlike
     * the other waveform reports, it sets no CONTENT_TYPE.
     */
    public void waveformEvent(long triggerTime, long timeStamp, double x, double y, double z) {
        Bundle bundle = new Bundle();
        bundle.putLong(WAVEFORM_TRIGGER, triggerTime);
        bundle.putLong(WAVEFORM_TIME, timeStamp);
        bundle.putDouble(WAVEFORM_X, x);
        bundle.putDouble(WAVEFORM_Y, y);
        bundle.putDouble(WAVEFORM_Z, z);
        mFirebaseAnalytics.logEvent(WAVEFORM_EVENT, bundle);
    }

    /**
     * Logs "fcm_token_event" with the wall-clock time of this call, the caller's type
     * (FCMTokenRefresh passes "worker") and whether the token was updated.
     */
    public void fcmTokenUpdate(String type, boolean updated) {
        Bundle bundle = new Bundle();
        bundle.putLong("timeStamp", System.currentTimeMillis());
        bundle.putString("type", type);
        bundle.putBoolean("updated", updated);
        mFirebaseAnalytics.logEvent(CAT_FCM_TOKENS, bundle);
    }

    public void alertSoundPlayed() {
        logCustomEvent(CAT_USAGE, "ID_"+NOTIFICATION_PLAY_ALERT,
                NOTIFICATION_PLAY_ALERT);
    }

    /**
     * CONTENT_TYPE "trigger" marks a trigger report; state is stored as an int under the "trigger"
     * key next to pga and the location.
     */
    public void waveformTrigger(int state, long timeStamp, double pga, double latitude,
                                double longitude) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, TRIGGER);
        bundle.putInt(TRIGGER, state);
        bundle.putLong(WAVEFORM_TIME, timeStamp);
        bundle.putDouble("pga", pga);
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        mFirebaseAnalytics.logEvent(WAVEFORM_EVENT, bundle);
    }

    public void waveformUpload(long triggerTime, int eventId, long timestamp) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "uploadwaveform");
        bundle.putLong("currentTriggerTs", triggerTime);
        bundle.putLong(WAVEFORM_TIME, timestamp);
        bundle.putInt("startId", eventId);
        mFirebaseAnalytics.logEvent(WAVEFORM_EVENT, bundle);
    }

    /**
     * CONTENT_TYPE is "local save: " plus reason, so reason "offline" gives "local save: offline";
     * the timestamp is taken now instead of being passed in.
     */
    public void waveformLocalSave(String reason, long triggerTime) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "local save: " + reason);
        bundle.putLong("currentTriggerTs", triggerTime);
        bundle.putLong(WAVEFORM_TIME, System.currentTimeMillis());
        mFirebaseAnalytics.logEvent(WAVEFORM_EVENT, bundle);
    }

    /**
     * Uses CONTENT_TYPE "error" and puts the message under "reason"; the other keys match
     * waveformUpload.
     */
    public void waveformError(String message, long triggerTime, int eventId, long timestamp) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, DETAIL_ERROR);
        bundle.putString("reason", message);
        bundle.putLong("currentTriggerTs", triggerTime);
        bundle.putLong(WAVEFORM_TIME, timestamp);
        bundle.putInt("startId", eventId);
        mFirebaseAnalytics.logEvent(WAVEFORM_EVENT, bundle);
    }

    /**
     * alertCreated and alertPressed build identical bundles, with reason as CONTENT_TYPE, the id
     * under "eventID" and time as VALUE. They differ only in the event name, "alert_create" versus
     * "alert_pressed".
     */
    public void alertCreated(String reason, String eventId, long time) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, reason);
        bundle.putString("eventID", eventId);
        bundle.putLong(FirebaseAnalytics.Param.VALUE, time);
        mFirebaseAnalytics.logEvent(CAT_ALERT_CREATED, bundle);
    }

    public void alertPressed(String reason, String eventId, long time) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, reason);
        bundle.putString("eventID", eventId);
        bundle.putLong(FirebaseAnalytics.Param.VALUE, time);
        mFirebaseAnalytics.logEvent(CAT_ALERTPRESSED, bundle);
    }

    /**
     * tag goes to "uuid", tag2 to ITEM_ID and tag3 to ITEM_NAME. The offset is read through
     * NtpSharedPrefHelper on every call, so it is the stored value at logging time.
     */
    public void alertEvent(String reason, String tag, String tag2, String tag3, long time) {
        Bundle bundle = new Bundle();
        long offset = new NtpSharedPrefHelper().getOffset(App.getContext());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag2);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tag3);
        bundle.putLong(FirebaseAnalytics.Param.VALUE, time);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, reason);

        bundle.putLong("offset", offset);
        bundle.putString("type", "alert");
        bundle.putString("uuid", tag);
        mFirebaseAnalytics.logEvent(CAT_ALERT, bundle);
    }

    /**
     * Builds the same bundle as alertEvent and also logs it as "alert_event"; only the "type"
     * value, "silent" instead of "alert", tells the two apart.
     */
    public void silentEvent(String reason, String tag, String tag2, String tag3, long time) {
        Bundle bundle = new Bundle();
        long offset = new NtpSharedPrefHelper().getOffset(App.getContext());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag2);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tag3);
        bundle.putLong(FirebaseAnalytics.Param.VALUE, time);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, reason);
        bundle.putLong("offset", offset);
        bundle.putString("type", "silent");
        bundle.putString("uuid", tag);
        mFirebaseAnalytics.logEvent(CAT_ALERT, bundle);
    }

    /**
     * The dispersion argument is stored under "rtt" and ref under "lastNTP".
     */
    public void ntpEvent(long offset, long ref, long dispersion) {
        Bundle bundle = new Bundle();
        bundle.putLong("offset", offset);
        bundle.putLong("lastNTP", ref);
        bundle.putLong("rtt", dispersion);
        mFirebaseAnalytics.logEvent(CAT_NTP, bundle);
    }

    /**
     * message must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise and nothing is logged; "503" gives ITEM_ID 503. Failure and
     * success share "heartbeat_event" and differ by CONTENT_TYPE.
     */
    public void heartbeatFailed(String message, String tag) {
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, Integer.parseInt(message));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tag);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, HEARTBEAT_FAIL);
        mFirebaseAnalytics.logEvent(CAT_HEARTBEAT, bundle);
    }

    public void heartbeatSuccess(String trigger) {
        Bundle bundle = new Bundle();
        // Success always reports ITEM_ID 200, so ITEM_ID holds a number for both outcomes.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 200);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, trigger);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, HEARTBEAT_SUCCESS);
        mFirebaseAnalytics.logEvent(CAT_HEARTBEAT, bundle);
    }

    /**
     * Called by FirebaseAuthToken each time it stores a new ID token.
     */
    public void accessTokenRenew() {
        logCustomEvent(CAT_TOKENS, "ID_"+ACCESS_TOKEN_RENEW,
                ACCESS_TOKEN_RENEW);
    }

    public void sendMapSelect(String id) {
        logCustomEvent(CAT_MAP, id+"_"+ MAP_EVENT_SELECTED,
                MAP_EVENT_SELECTED);
    }

    /**
     * title is joined to the label with no separator: title "Quake" gives "Quakemap_event_detail"
     * in ITEM_NAME, CONTENT_TYPE and CONTENT.
     */
    public void earthquakeSelect(String id, String title) {
        logCustomEvent(CAT_MAP, id+"_"+ MAP_EVENT_DETAIL,
                title+ MAP_EVENT_DETAIL);
    }

    public void detailsHexPressed(String id) {
        logCustomEvent(CAT_MAP, id+"_"+ DETAIL_HEX_PRESSED,
                DETAIL_HEX_PRESSED);
    }

    public void detailsUSGSPressed() {
        logCustomEvent(CAT_USAGE, "ID_"+ DETAIL_USGS_LINK,
                DETAIL_USGS_LINK);
    }

    public void safetyLinkPressed() {
        logCustomEvent(CAT_USAGE, "ID_"+ SAFETY_LINK,
                SAFETY_LINK);
    }

    /**
     * id is passed unchanged as ITEM_ID, and name fills the three label parameters.
     */
    public void serverError(String id, String name) {
        logCustomEvent(CAT_SERVER_ERROR, id, name);
    }
}
