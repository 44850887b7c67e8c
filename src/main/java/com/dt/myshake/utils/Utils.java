package com.dt.myshake.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.UUID;

/**
 * Static helpers shared by the service, the uploaders, the push handlers and the screens.
 */
public final class Utils {

    private static final String TAG = "Utils";
    private static final String DEVICE_UUID_KEY = "device_uuid";
    private static final int TWO_MINUTES = 1000 * 60 * 2;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Set by the base activities in onResume and onPause.
     */
    private static boolean activityIsRunning = false;

    private Utils() {
    }

    /**
     * The id this device reports to the servers. It is drawn once and kept under "device_uuid", so
     * it stays the same for the life of the installation.
     */
    public static synchronized String getDefaultDeviceUuid(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String uuid = prefs.getString(DEVICE_UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_UUID_KEY, uuid).commit();
        }
        return uuid;
    }

    /**
     * Whether location is a better fix than currentBestLocation: any fix beats none, a fix more
     * than two minutes newer wins, one more than two minutes older loses; otherwise the more
     * accurate wins, and a newer fix of equal accuracy, or of slightly worse accuracy from the same
     * provider, wins too.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (location == null) {
            return false;
        }
        if (currentBestLocation == null) {
            return true;
        }

        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        boolean isFromSameProvider = location.getProvider() == null
                ? currentBestLocation.getProvider() == null
                : location.getProvider().equals(currentBestLocation.getProvider());

        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    public static boolean isSensorServiceRunning() {
        return StateMachineSensorService.isRunning();
    }

    public static boolean isActivityRunning() {
        return activityIsRunning;
    }

    public static void setActivityIsRunning(boolean isRunning) {
        activityIsRunning = isRunning;
    }

    /**
     * True when no screen of the app is visible, by the importance the system gives this process.
     */
    public static boolean isAppInBackground() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * True on Chrome OS (Android apps on a Chromebook) and on other PC form factors.
     */
    public static boolean isDesktop() {
        PackageManager pm = App.getContext().getPackageManager();
        return pm.hasSystemFeature("org.chromium.arc")
                || pm.hasSystemFeature("org.chromium.arc.device_management")
                || pm.hasSystemFeature(PackageManager.FEATURE_PC);
    }

    public static boolean hasAccel() {
        SensorManager sensorManager = (SensorManager) App.getContext().getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    /**
     * Whether the user granted this app Do Not Disturb access, which the alert channel needs to
     * bypass Do Not Disturb.
     */
    public static boolean checkAccess() {
        NotificationManager notificationManager = (NotificationManager) App.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager != null && notificationManager.isNotificationPolicyAccessGranted();
    }

    /**
     * The criteria for uploading stored waveforms: connected through Wi-Fi, and the battery is
     * charging or above the battery level setting (the threshold WakeLockPolicy uses). Without a
     * battery report the battery criterion fails.
     */
    public static boolean doNetworkAndBatteryCriteriaMeet(Context context) {
        if (getConnectivityType(context) != Constants.HEARTBEAT_WIFI) {
            return false;
        }
        Intent batteryStatus = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return false;
        }
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = scale > 0 ? level * 100 / scale : level;
        int threshold = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getInt(Constants.PREF_BATTERY_LEVEL_PERCENTAGE_THRESHOLD, Constants.BATTERY_LEVEL_PERCENTAGE);
        return isCharging || percent > threshold;
    }

    /**
     * The connection type the heartbeats report: HEARTBEAT_WIFI, HEARTBEAT_MOBILE, or -1 when not
     * connected or connected some other way.
     */
    public static short getConnectivityType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return -1;
        }
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return Constants.HEARTBEAT_WIFI;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            return Constants.HEARTBEAT_MOBILE;
        }
        return -1;
    }

    /**
     * Whether Google Play services are present and current. When the user can fix it, the system
     * dialog that leads there is shown.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }
}
