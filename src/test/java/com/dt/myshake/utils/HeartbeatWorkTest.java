/*
 * Checks that a timed heartbeat reaches the test backend once the device looks ready for it. The
 * test first waits for the app's registration, then grants location permission, sets a GPS
 * last-known fix, sends a battery broadcast that is not low and marks the active network
 * validated. It then waits until the backend has received a heartbeat of type "TimedHeartbeats"
 * and checks the device id and 10 km MGRS square in that heartbeat. Last, it checks that
 * WorkManager has queued its next run with the JobScheduler, in a service that the package manager
 * can resolve.
 */
package com.dt.myshake.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowFusedLocation;
import com.dt.myshake.testing.ShadowPlayServices;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, ShadowFusedLocation.class},
        instrumentedPackages = {ShadowPlayServices.PACKAGE, ShadowFusedLocation.PACKAGE})
public class HeartbeatWorkTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void workManagerRunsTheHeartbeatWork_andItReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device setup below waits until the app has stored true under "is_registered" in its
        // default preferences; waitFor is handed that condition to test.
        BackendRule.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_registered", false));

        // the device: a location fix, a battery that is not low, a validated network
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix goes in as the GPS provider's last known location, after the location
        // permissions are granted, so a read of the last location has a value.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.8716);
        fix.setLongitude(-122.2727);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        batteryOkay(app);
        networkValidated(app);

        // waitFor only reports the condition, so the heartbeat is fetched again on the next line.
        BackendRule.waitFor(() -> timedHeartbeat() != null);
        JsonObject heartbeat = timedHeartbeat();
        assertEquals(Utils.getDefaultDeviceUuid(app), heartbeat.get("deviceId").getAsString());
        // The expected square is the 10 km MGRS square of the fix set above, 37.8716, -122.2727.
        assertEquals("10SEG69", heartbeat.getAsJsonObject("location").get("mgrs10km2").getAsString());

        // its next run waits with the JobScheduler, in a service that the manifest declares
        JobInfo next = null;
        // If several androidx.work jobs are pending, the last one listed is kept; if there is
        // none, next stays null and the call below throws, which fails the test.
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (job.getService().getClassName().startsWith("androidx.work.")) next = job;
        }
        // getServiceInfo throws when no such service is declared, so reaching the assert already
        // shows that the manifest declares it.
        assertNotNull(app.getPackageManager().getServiceInfo(next.getService(), 0));
    }

    private static void batteryOkay(Application app) {
        // A sticky broadcast stays available to receivers registered later; level 80 of scale 100
        // gives 80 percent, and the status is discharging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // ACTION_BATTERY_OKAY reaches receivers that listen for the change from low to okay
        // battery.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
    }

    private static void networkValidated(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Storing the capabilities in the shadow only changes later queries, so each callback
        // already registered is told of the change directly below.
        shadowOf(connectivity).setNetworkCapabilities(network, validated);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, validated);
        }
    }

    private JsonObject timedHeartbeat() {
        for (JsonObject heartbeat : backend.server.heartbeats()) {
            // Returns the first heartbeat of that type in the order heartbeats() lists them, or
            // null while none has arrived yet.
            if (heartbeat.get("heartbeatType").getAsString().equals("TimedHeartbeats")) return heartbeat;
        }
        return null;
    }
}
