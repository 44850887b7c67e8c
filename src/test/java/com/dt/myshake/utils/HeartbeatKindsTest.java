/*
 * Checks that three app events each send a heartbeat of its own type to the local backend. The
 * events are registration ("hardwareUpdate"), a push asking for a receipt ("messageReceived") and
 * a database-driven region change ("locationUpdate"). Location permissions and a last-known GPS
 * fix are set first, so the location heartbeat has coordinates to report. heartbeat scans what the
 * server received for the first entry of a type, and waitFor polls on it because each send is
 * asynchronous.
 */
package com.dt.myshake.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.dt.myshake.firebase.MyFirebaseMessagingService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowFusedLocation;
import com.dt.myshake.testing.ShadowPlayServices;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, ShadowFusedLocation.class},
        instrumentedPackages = {ShadowPlayServices.PACKAGE, ShadowFusedLocation.PACKAGE})
public class HeartbeatKindsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void registrationPushReceiptAndRegionChangeEachReachTheServerWithTheirType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The fix at 37.8716, -122.2727 is what the location heartbeat reports later, where its 10
        // km grid cell is expected to be "10SEG69".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.8716);
        fix.setLongitude(-122.2727);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // registration: the hardware of the device
        BackendRule.waitFor(() -> heartbeat("hardwareUpdate") != null);
        // The brand string is Robolectric's device values, showing that the registration heartbeat
        // carries the device hardware.
        assertEquals("robolectric, robolectric", heartbeat("hardwareUpdate").getAsJsonObject("stringProperties").get("brand").getAsString());

        // a push that asks for a receipt
        Bundle push = new Bundle();
        push.putString("messageType", "GeneralMessage");
        // deviceCommands "SendReceipt" is the field that asks for a receipt; eventId and sourceId
        // must come back as messageEventId and messageSourceId.
        push.putString("deviceCommands", "SendReceipt");
        push.putString("eventId", "ev42");
        push.putString("sourceId", "src7");
        // The service is created directly and its callback invoked, so the message does not go
        // through Firebase delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        BackendRule.waitFor(() -> heartbeat("messageReceived") != null);
        JsonObject receipt = heartbeat("messageReceived").getAsJsonObject("stringProperties");
        assertEquals("ev42", receipt.get("messageEventId").getAsString());
        assertEquals("src7", receipt.get("messageSourceId").getAsString());
        assertEquals("SendReceipt", receipt.get("messageType").getAsString());

        // the database moves the device to another region, whose servers are these
        BackendRule.waitFor(() -> prefs.contains("regionPath"));
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        Map<String, Object> region = new HashMap<>();
        for (String base : new String[]{"MAS", "SDB", "LLS", "CAT"}) {
            region.put(base, "http://localhost:8089/" + base.toLowerCase());
        }
        // The region's servers are written before the user is pointed at "9-9", so the entry
        // exists when the app follows the change.
        root.child("regions").child("9-9").setValue(region);
        root.child("users").child(Utils.getDefaultDeviceUuid(app)).child("region").setValue("9-9");
        BackendRule.waitFor(() -> heartbeat("locationUpdate") != null);
        assertEquals("9-9", heartbeat("locationUpdate").get("regionId").getAsString());
        assertEquals("10SEG69", heartbeat("locationUpdate").getAsJsonObject("location").get("mgrs10km2").getAsString());
    }

    // Returns the first heartbeat of that type in the order the server recorded them, or null if
    // none has arrived yet.
    private JsonObject heartbeat(String type) {
        for (JsonObject heartbeat : backend.server.heartbeats()) {
            if (heartbeat.get("heartbeatType").getAsString().equals(type)) return heartbeat;
        }
        return null;
    }
}
