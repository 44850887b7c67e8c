/*
 * Gathers constants used across the application in one interface: state-machine, logic and trigger
 * codes, time spans in milliseconds, sensor values, shared-preference and property keys,
 * content-provider names and the URI built from them, and status and result codes. Every field is
 * implicitly public static final. Most are compile-time constants, but the debug flags are
 * computed by method calls when the interface is first initialized.
 */
package com.dt.myshake.provider;

import android.net.Uri;

import com.dt.myshake.configuration.Configuration;

/**
 * Constants defined here are used throughout the application
 */
public interface Constants {

    /* COMMON CONSTANTS */
    String EMPTY_STRING = "";
    int CONTENT_CURSOR = 0;
    String VERSION = "300";

    /* STATEMACHINE STATE CONSTANTS */
    short STATE_ANN = 4;
    /**
     * State codes are plain shorts and several share a value (STATE_OFF and STATE_PRE_STEADY are
     * 0, STATE_BACKGROUND and STATE_STEADY are 1, STATE_POST_STEADY and STATE_FOREGROUND are 2),
     * so a switch cannot list both names of a pair as cases, and a stored value alone does not
     * tell which name was meant.
     */
    short STATE_UNKNOW = -1;
    short STATE_OFF = 0;
    short STATE_BACKGROUND = 1;
    short STATE_POST_STEADY = 2;
    short STATE_FOREGROUND = 2;
    short STATE_DEFAULT = 255;
    short STATE_STALTA = 3;
    short STATE_PREPROC = 30;
    short STATE_STEADY = 1;
    short STATE_PRE_STEADY = 0;

    /* DEBUG CONSTANTS */
    boolean DEBUG_MODE = Configuration.isDebugMode();
    /**
     * Each debug flag is filled by a static interface method, so it is not a compile-time
     * constant; it is evaluated once, when the interface is initialized, and these methods return
     * false.
     */
    boolean DEBUG_SIGNIN_STATES = initDebugSigninStates();
    static boolean initDebugSigninStates() {
        return false;
    }
    boolean DEBUG_STATEMACHINE_STATES = initDebugStatemachineStates();
    static boolean initDebugStatemachineStates() {
        return false;
    }
    boolean DEBUG_STEADYSTATE_PHASES = initDebugSteadystatePhases();
    static boolean initDebugSteadystatePhases() {
        return false;
    }

    /* LOGIC CONSTANTS */
    short LOGIC_STATE_MACHINE = 1;
    short LOGIC_STA_LTA = 2;
    short LOGIC_ANN = 3;

    /* HEARTBEAT CONSTANTS */
    short HEARTBEAT_WIFI = 0;
    short HEARTBEAT_MOBILE = 1;

    /* TRIGGER CONSTANTS */
    short TRIGGER_STATEMACHINE = 1;
    short TRIGGER_STALTA = 2;
    short TRIGGER_ANN = 3;
    short TRIGGER_EEW = 4;
    short TRIGGER_APPSERVER= 5;
    short TRIGGER_FIREBASE= 6;
    double TRIGGER_THRESHOLD = 0.1;

    /* HOMEBASE CONSTANTS */
    short STATUS_ACTIVE = 1;
    short STATUS_INACTIVE = 2;

    /* TIME CONSTANTS */
    int STREAM_TIME = 4 * 60 * 1000;
    /**
     * Durations are in milliseconds: STREAM_TIME is 240,000 (4 minutes), BUFFER_TIME 120,000,
     * DATA_STORE_TIME 60,000 and STEADY_TIME 1,800,000 (30 minutes).
     */
    int BUFFER_TIME = 2 * 60 * 1000;
    int DATA_STORE_TIME = 1 * 60 * 1000;
    int STEADY_TIME = 30 * 60 * 1000;
    double STEADY_CAP = 0.2;
    int SECONDS_PER_HOUR = 3600;
    int SECONDS_PER_MINUTE = 60;
    int SECONDS_PER_DAY = 86400;
    /**
     * 72*60*60*1000 is computed in int arithmetic as 259,200,000 (three days) and only then
     * widened to long, so raising the hour count past 596 would overflow the int product.
     */
    long MONITOR_DB_INTERVAL_IN_MILLIS = 72 * 60 * 60 * 1000;

    /* SENSOR CONSTANTS */
    /*Standard acceleration due to gravity in m/s2*/
    float G = 9.81f;
    /**
     * 40,000 microseconds is 40 ms between samples, which is 25 samples per second.
     */
    int PREF_SENSOR_DELAY_IN_MICRO_SEC = 40000;

    /* PREFERENCE CONSTANTS */
    String GLOBAL_KEY = "GLOBAL-012357";
    String LOCAL_KEY = "LOCAL-012357";
    String PREF_FORMAT_TYPE = "format_type";
    String PREF_FORMAT_TYPE_JSON = "json";
    String PREF_TEMP_SESSION = "tempSession";
    String PREF_TEMP_SESSION_STATE = "tempSessionState";
    String PREF_SAVED_SETTINGS = "savedSettings";
    String PREF_BUFFER_TIME = "buffer_time";
    String PREF_TEMP_SESSION_DURATION = "tempSessionDuration";
    String PREF_LOCAL_STORAGE = "local_storage";
    String PREF_STREAMING_TIME = "streaming_time";
    String PREF_STEADY_TIME = "steady_time";
    String PREF_TRIGGER_THRESHOLD = "trigger_threshold";
    String PREF_STEADY_CAP = "steady_cap";
    String PREF_UPLOAD_PERIOD = "upload_period";
    String PREF_CHECK_FB_DB = "checkSettings";
    String PREF_LAST_HEARTBEAT = "last_heartbeat";
    String PREF_LOGIC = "logic_options";
    String PREF_LOGIC_OPTION_STALTA_STANUM = "stanum";
    String PREF_LOGIC_OPTION_STALTA_LTANUM = "ltanum";
    String PREF_LOGIC_OPTION_STALTA_THRESHOLD = "threshold";
    String PREF_SERVICE_TOGGLE = "service_toggle";
    String PREF_REGION_PATH = "regionPath";
    String PREF_SETTINGS_PATH = "settingsPath";
    String PREF_SAMPLING = "sampling_rate";
    /**
     * Uses the same key string as PREF_SAMPLING, so both names read and write one preference
     * entry.
     */
    String PREF_SENSOR_DELAY = "sampling_rate";
    String PREF_POST_NOTIFICATION_OUTCOME = "permission_post_notify_outcome";
    String PREF_PAST_FCM = "past_fcm";


    /* PROPERTY CONSTANTS */
    String PROPERTY_APP_VERSION = "appVersion";
    String PROPERTY_APP_TOKEN = "appToken";
    String PROPERTY_DEVICE_ID = "device_id_num";
    String PROPERTY_TUTORIAL = "tutorial";
    String PROPERTY_NOTIFICATION_SETUP = "notification_setup";
    String PROPERTY_TOS = "terms_or_service";
    String PROPERTY_NTP_OFFSET = "ntp_offset";
    String PROPERTY_SORT = "sort_prop";
    String PROPERTY_MYSHAKE_PLUS = "myshake_plus_user";
    String PROPERTY_REG_ID = "registration_id";
    String PROPERTY_REG_NAME = "registration_name";
    String PROPERTY_VERSION = "version";
    String PROPERTY_DND_ENABLE = "dnd_enable_pop";

    /* REGISTRATION CONSTANTS */
    String IS_REGISTERED = "is_registered";

    /* CONFIG CONSTANTS */
    String AUTHORITY = "com.dt.droidshake.provider.SensorContentProvider";
    /**
     * Joins the content scheme, AUTHORITY and TABLE_NAME with slashes; TABLE_NAME can be used
     * before its declaration because it is a compile-time constant and is inlined.
     */
    Uri CONTENT_URI = Uri.parse("content://" +AUTHORITY + "/" + com.dt.myshake.provider.Constants.TABLE_NAME);
    /**
     * The vnd.android.cursor.dir prefix is Android's MIME convention for a set of rows rather than
     * a single row.
     */
    String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.dt.droidshake.sensor";
    String DATABASE_NAME = "sensors.db";
    String TABLE_NAME = "SensorEvents";
    String EVENT_ID = "_id";
    String CSV_NAME = "sensors";
    String COLUMN_STATE = "state";
    String FIRST_TIME_LAUNCH_CONFIG_KEY = "firsttimelaunchsettings";
    /**
     * WakeLockPolicy reads this key, falling back to the result of Utils.isDesktop() when it is
     * unset.
     */
    String POWER_SAVING_CONFIG_KEY = "powersavingkey";
    String MAS_CONFIG_KEY = "mas";
    String LLS_CONFIG_KEY = "lls";
    String HBA_CONFIG_KEY="hba";
    String CAT_CONFIG_KEY="cat";
    String NEWS_FEED_CONFIG_KEY="newsfeedkey";
    String MAGNITUDE_CONFIG_KEY="magnitudekey";
    String DISTANCE_CONFIG_KEY="distancekey";
    String EVENT_CONFIG_KEY="eventkey";
    String SDB_CONFIG_KEY="sdb";
    String SEND_DEFAULT_MAGNITUDE_SUB_CONFIG_KEY="senddefaultmagnitudesub";
    String SEND_DEFAULT_NEWS_FEED_SUB_CONFIG_KEY="senddefaultnewsfeedsub";
    String SAVE_MODE_INTENT_KEY="savemode";

    /* PREF CONSTANTS */
    String PREF_START_DATE = "start_date";
    String PREF_ANN_VERSION = "annVersion";
    String PREF_PROFILE_VERSION = "profileVersion";
    String PREF_LAST_LOCATION = "current_location";
    String PREF_FORCE_REGISTRATION_KEY = "forceRegistration";
    String PREF_BATTERY_LEVEL_PERCENTAGE_THRESHOLD = "battery_level_percentage_threshold";
    /**
     * These hold the same numbers as the LOGIC_* shorts, in String form, for preference values
     * stored as text.
     */
    String PREF_LOGIC_STA_LTA = "2";
    String PREF_LOGIC_STATE_MACHINE = "1";
    String PREF_LOGIC_ANN = "3";
    String PREF_SERVICE_OPTIONS = "service_options";
    String PREF_SERVICE_OPTION_JAVA = "1";
    String PREF_SERVICE_OPTION_NATIVE = "2";
    String PREF_DISMISS_CREATE_HOMEBASE = "dismiss_create";
    String PREF_POST_NOTIFICATION = "permission_post_notify_asked";


    /**
     * POST_SUCCESS is 0, but HTTP_SUCCESS below is 1, so the two sets of result codes must not be
     * compared with each other.
     */
    int POST_GENERIC_FAILURE = 1;
    int POST_SUCCESS = 0;
    /**
     * WakeLockPolicy uses this as the default battery threshold when no value is saved under
     * PREF_BATTERY_LEVEL_PERCENTAGE_THRESHOLD; the lock is kept only while charging or full, or
     * when the level is strictly above the threshold, so a device at exactly 50 that is
     * discharging releases it.
     */
    int BATTERY_LEVEL_PERCENTAGE = 50;
    int HTTP_SUCCESS = 1;
    int HTTP_FAIL = 0;
    int HTTP_TIMEOUT = -1;
    int INVALID_REG_ID = -11;


    /* ACTION CONSTANTS */
    String ACTION_ON_APPSERVER = "1";
    String ACTION_OFF = "2";
    String ACTION_HB_REQUEST = "3";
    String ACTION_ON_EEW = "4";
    /**
     * Latitude and longitude in decimal degrees, where a negative longitude lies west of
     * Greenwich.
     */
    double default_lat = 37.8720;
    double default_lng = -122.2580;

    /* FAQ CONSTANTS */
    String FAQ_URL ="http://myshake.berkeley.edu/faq/";
}
