/*
 * Checks how a settings profile chosen in the remote database reaches the device. The device moves
 * its topic subscription from the old profile to the new one, copies each profile value into
 * shared preferences under the app's own keys, and stops and restarts StateMachineSensorService.
 * While the restarted service waits for a trigger, a further change is only flagged, and it is
 * applied once a knock has taken the service through its states back to 0. A removed settings
 * entry is written back. still and read feed the service accelerometer readings 40 ms apart.
 */
package com.dt.myshake.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** A settings profile as the remote database holds it under settings/<profile>. */
    static Map<String, Object> profile(int sampleRate, int streaming, boolean tempSession) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("sampleRate", sampleRate);
        profile.put("steadyState", 900000);
        profile.put("steadyCap", 0.3);
        profile.put("streaming", streaming);
        profile.put("sta", 4);
        profile.put("lta", 400);
        profile.put("threshold", 12);
        profile.put("bufferTime", 60000);
        profile.put("thresholdTrigger", 0.05);
        profile.put("batteryLevelShutoff", 30);
        profile.put("tempSession", tempSession);
        return profile;
    }

    /** Skips what else was started or stopped meanwhile. */
    static Intent next(boolean started, Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        do {
            intent = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
            assertNotNull((started ? "not started: " : "not stopped: ") + service.getSimpleName(), intent);
        } while (!service.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    @Test
    public void newProfileIsSubscribedToReadAndApplied_andTheServiceRestarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String deviceId = Utils.getDefaultDeviceUuid(app);
        DatabaseReference user = FirebaseDatabase.getInstance().getReference().child("users/" + deviceId);
        BackendRule.waitFor(() -> backend.server.topics(deviceId).contains("default"));
        assertEquals("default", prefs.getString("settingsPath", ""));

        FirebaseDatabase.getInstance().getReference().child("settings/quiet").setValue(profile(20000, 120000, false));
        user.child("ts").setValue(System.currentTimeMillis()); // the time of the change, as the remote side writes it
        user.child("settings").setValue("quiet");
        // Both must hold before checking: the sampling rate shows the profile was applied, and the
        // topic shows the subscription has moved.
        BackendRule.waitFor(() -> prefs.getInt("sampling_rate", 0) == 20000 && backend.server.topics(deviceId).contains("quiet"));

        assertFalse(backend.server.topics(deviceId).contains("default"));
        assertEquals("quiet", prefs.getString("settingsPath", ""));
        // steadyState maps to steady_time, streaming to streaming_time, sta to stanum and lta to
        // ltanum.
        assertEquals(900000, prefs.getInt("steady_time", 0));
        assertEquals(120000, prefs.getInt("streaming_time", 0));
        assertEquals(4, prefs.getInt("stanum", 0));
        assertEquals(400, prefs.getInt("ltanum", 0));
        assertEquals(12f, prefs.getFloat("threshold", 0), 0);
        // steadyCap, thresholdTrigger and bufferTime are kept as strings, so 0.3 is stored as
        // "0.3" and 60000 as "60000".
        assertEquals("0.3", prefs.getString("steady_cap", ""));
        assertEquals("0.05", prefs.getString("trigger_threshold", ""));
        assertEquals("60000", prefs.getString("buffer_time", ""));
        assertEquals(30, prefs.getInt("battery_level_percentage_threshold", 0));
        next(false, StateMachineSensorService.class);
        Intent start = next(true, StateMachineSensorService.class);

        // the restarted service (logic 3) waits for a trigger: a new profile waits too, and is
        // applied once a knock has gone through the ANN check back to steady
        prefs.edit().putInt("steady_time", 2000).commit();
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        StateMachineSensorService service = Robolectric.buildService(StateMachineSensorService.class, start)
                .create().startCommand(0, 1).get();
        // 55 readings, 2.2 seconds of a still phone, after which the active state is expected to
        // be 2.
        still(service, 55);
        assertEquals(2, service.getCurrentActiveState());
        FirebaseDatabase.getInstance().getReference().child("settings/calm").setValue(profile(25000, 120000, false));
        user.child("ts").setValue(System.currentTimeMillis());
        user.child("settings").setValue("calm");
        // The change to calm is only flagged while the service waits, so the sampling rate is
        // still the one from quiet.
        BackendRule.waitFor(() -> prefs.getBoolean("checkSettings", false));
        assertEquals(20000, prefs.getInt("sampling_rate", 0));
        // Adds 0.5 g on x, that is 4.905 m/s^2, on top of the still phone.
        read(service, 0.5f * 9.81f); // a knock on the table
        still(service, 250);
        assertEquals(0, service.getCurrentActiveState());
        // Once the service is back at state 0, the flagged profile is applied.
        BackendRule.waitFor(() -> prefs.getInt("sampling_rate", 0) == 25000);
        assertEquals("calm", prefs.getString("settingsPath", ""));

        // a settings entry that goes missing is written back with the profile in use
        prefs.edit().remove("settingsPath").commit();
        user.child("settings").removeValue();
        BackendRule.waitFor(() -> "calm".equals(prefs.getString("settingsPath", "")));
    }

    /**
     * A fixed seed makes the noise repeat from run to run.
     */
    private final Random noise = new Random(7);
    /**
     * Reading timestamps advance 40 ms apart, 25 a second, starting from the present time.
     */
    private long time = System.currentTimeMillis();

    /** n readings of a phone lying still, with a little sensor noise. */
    private void still(StateMachineSensorService service, int n) {
        for (int i = 0; i < n; i++) {
            read(service, 0);
        }
    }

    /** A reading with x added to the still phone's (m/s^2, as the sensor gives). */
    private void read(StateMachineSensorService service, float x) {
        time += 40;
        // 9.81 on z is gravity on a phone lying on its back. Values are in m/s^2, and the
        // remaining arguments are passed as null or 0.
        service.processAccelerometerEvent(new float[]{x + small(), small(), 9.81f + small()}, null, 0, null, time);
    }

    private float small() {
        // Gaussian noise with a standard deviation of 0.01 m/s^2.
        return (float) (noise.nextGaussian() * 0.01);
    }
}
