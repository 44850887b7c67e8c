/*
 * Checks two rules for applying remote settings profiles. A profile missing one of its values is
 * refused: the user's settings entry is set back to the profile in use, that profile's topic is
 * subscribed again and the refused one is unsubscribed. While the sensor service is streaming, a
 * new profile is only flagged through checkSettings and not applied. Profiles are written under
 * settings/<name> and chosen through users/<device>/settings, using profile and next from
 * RemoteSettingsTest.
 */
package com.dt.myshake.firebase;

import static com.dt.myshake.firebase.RemoteSettingsTest.next;
import static com.dt.myshake.firebase.RemoteSettingsTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.utils.Utils;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsRulesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void profileMissingAValueIsRefused_andAChangeWaitsWhileTheServiceStreams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Adds an accelerometer, which the sensor service needs when it is built and started
        // below.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        String deviceId = Utils.getDefaultDeviceUuid(app);
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        DatabaseReference user = db.child("users/" + deviceId);
        db.child("settings/default").setValue(profile(30000, 240000, false));
        // The broken profile is the default one with the streaming value removed.
        Map<String, Object> broken = profile(10000, 240000, false);
        broken.remove("streaming");
        db.child("settings/broken").setValue(broken);
        // Start-up has subscribed the device to the default profile's topic.
        BackendRule.waitFor(() -> backend.server.topics(deviceId).contains("default"));

        // the user is pointed back at the profile before, which is subscribed to again, read and applied
        user.child("ts").setValue(System.currentTimeMillis());
        user.child("settings").setValue("broken");
        // Waits for the default profile's sampling rate and for a subscribe request with topic
        // default that unsubscribes broken. String.valueOf of a Gson element gives its JSON text,
        // so unsub is compared in its quoted form.
        BackendRule.waitFor(() -> prefs.getInt("sampling_rate", 0) == 30000 && backend.server.requests().stream()
                .filter(r -> r.path.equals("/mas/subscribe")).map(r -> JsonParser.parseString(r.body).getAsJsonObject())
                .anyMatch(r -> r.get("topic").getAsString().equals("default") && String.valueOf(r.get("unsub")).equals("\"broken\"")));
        assertEquals("default", FirebaseConfigChange.getInstance().currentNode);
        assertEquals("default", prefs.getString("settingsPath", ""));
        // The profile being applied again stopped and restarted the service, and the restart
        // intent is used to build it below.
        next(false, StateMachineSensorService.class);
        Intent start = next(true, StateMachineSensorService.class);

        // the service, started as the app started it, streams for a minute: a new profile waits
        StateMachineSensorService service = Robolectric.buildService(StateMachineSensorService.class, start)
                .create().startCommand(0, 1).get();
        // After this call, the active state is expected to be 3.
        service.setDuration(60_000, (short) 6);
        assertEquals(3, service.getCurrentActiveState());
        db.child("settings/quiet").setValue(profile(20000, 120000, false));
        user.child("ts").setValue(System.currentTimeMillis());
        user.child("settings").setValue("quiet");
        // The change to quiet is only flagged: the sampling rate and the stored profile stay those
        // of default.
        BackendRule.waitFor(() -> prefs.getBoolean("checkSettings", false));
        assertEquals(30000, prefs.getInt("sampling_rate", 0));
        assertEquals("default", prefs.getString("settingsPath", ""));
        // No stop of the service followed the change.
        assertNull(shadowOf(app).getNextStoppedService());
    }
}
