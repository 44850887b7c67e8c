/*
 * Follows a fresh app from sign-in to a fully set-up device against BackendRule's server. The
 * first request exchanges for a Firebase access token, and the second registers the device with
 * the stored app token as its bearer. After that, a hardwareUpdate heartbeat, a homebase and the
 * GLOBAL-012357 notification setting reach the server. Location permission, a last-known GPS fix
 * and a stored homebase are put in place before the first wait, since the device's location and
 * homebase are both checked for the grid square 10SEG69.
 */
package com.dt.myshake.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The app starts signed out: it signs in and registers on its own, from App.onCreate on. */
    @Test
    public void signedOutAppSignsInRegistersAndSetsUpTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Without these permissions the last-known fix set below could not be read by the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.8716);
        fix.setLongitude(-122.2727);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        prefs.edit().putString("address_text", "Berkeley").putFloat("homebase_lat", 37.87f)
                .putFloat("homebase_lng", -122.27f).apply();
        BackendServer server = backend.server;
        String deviceId = Utils.getDefaultDeviceUuid(app);

        // Registration alone is not enough: the homebase, the heartbeat and the notification
        // setting are sent afterwards, so those are waited on too.
        BackendRule.waitFor(() -> FirebaseReg.getInstance().getCurrentState() == FirebaseReg.SIGN_IN_STATE.REGISTERED);
        BackendRule.waitFor(() -> server.homebase(deviceId) != null && !server.heartbeats().isEmpty()
                && !server.customNotifications(deviceId).isEmpty());

        // Request order matters here: index 0 is the token exchange and index 1 is the device
        // registration.
        assertEquals("/mas/firebaseAccessTokens", server.requests().get(0).path);
        assertEquals(deviceId, FirebaseAuth.getInstance().getCurrentUser().getUid());
        String appToken = prefs.getString("appToken", "");
        // Only the id.<deviceId>. prefix is fixed; the rest of the token varies, so the message
        // shows the whole token on failure.
        assertTrue(appToken, appToken.startsWith("id." + deviceId + "."));
        BackendServer.Received registration = server.requests().get(1);
        assertEquals("/mas/devices", registration.path);
        assertEquals("Bearer " + appToken, registration.authorization);
        JsonObject device = server.device(deviceId);
        assertEquals("", device.get("fcmToken").getAsString()); // no FCM token without Play services
        assertEquals("10SEG69", device.getAsJsonObject("location").get("mgrs10km2").getAsString());

        assertTrue(prefs.getBoolean("is_registered", false));
        assertEquals("hardwareUpdate", server.heartbeats().get(0).get("heartbeatType").getAsString());
        assertEquals("10SEG69", server.homebase(deviceId).get("mgrs10km").getAsString());
        assertEquals("GLOBAL-012357", server.customNotifications(deviceId).get(0).get("key").getAsString());
        assertTrue(prefs.getBoolean("notification_setup", false));
        // No retry job is left pending once registration has succeeded.
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(10000));

        // an id token renewed by the sign-in service replaces the stored one (FirebaseAuthToken)
        FirebaseAuth.getInstance().getCurrentUser().getIdToken(true);
        BackendRule.waitFor(() -> !prefs.getString("appToken", "").equals(appToken));
        assertTrue(prefs.getString("appToken", "").startsWith("id." + deviceId + "."));
    }
}
