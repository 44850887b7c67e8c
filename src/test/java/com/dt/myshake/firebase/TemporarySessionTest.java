/*
 * Checks how the running sensor service answers a request, written to the backend's database, to
 * switch this device to the "drill" settings profile. The request is a fresh "ts" followed by the
 * profile name under the device's user node, and the outcome is read back from the default shared
 * preferences. On battery the request is refused and the default profile's values are applied.
 * While charging, the drill values take effect as a temporary session that ends a fixed span after
 * the request time, and the settings in force before it are kept in savedSettings. Both profiles
 * and the default subscription must exist before the service starts.
 */
package com.dt.myshake.firebase;

import static com.dt.myshake.firebase.RemoteSettingsTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.utils.Utils;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class TemporarySessionTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Sticky, so later registerReceiver calls and queries for the current battery state get this
     * intent; only the status extra is set, with no level.
     */
    private static void battery(int status) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    @Test
    public void temporarySessionIsRefusedOnBattery_andStreamsForTheTimeLeftWhileCharging() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Robolectric's sensor manager starts with no sensors, so an accelerometer is added before
        // the service is built.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        String deviceId = Utils.getDefaultDeviceUuid(app);
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        DatabaseReference user = db.child("users/" + deviceId);
        db.child("settings/default").setValue(profile(30000, 240000, false));
        db.child("settings/drill").setValue(profile(50000, 600_000, true));
        // Waits until the backend has recorded this device's subscription to the "default" topic
        // before the service is started.
        BackendRule.waitFor(() -> backend.server.topics(deviceId).contains("default"));
        StateMachineSensorService service = Robolectric.buildService(StateMachineSensorService.class,
                new Intent(app, StateMachineSensorService.class)).create().startCommand(0, 1).get();

        // on battery the saved settings come back and the user is pointed back at the profile before
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        // A "ts" of now means the request is fresh, so the whole drill span would remain if it
        // were accepted.
        user.child("ts").setValue(System.currentTimeMillis());
        user.child("settings").setValue("drill");
        // The refusal shows up as the default profile's 30000 rate being applied, so the test
        // waits for that value and not for a flag.
        BackendRule.waitFor(() -> prefs.getInt("sampling_rate", 0) == 30000);
        // The user's profile pointer is moved back to "default" instead of staying on "drill".
        assertEquals("default", FirebaseConfigChange.getInstance().currentNode);
        assertFalse(prefs.getBoolean("tempSession", true));
        assertEquals(40000, new JSONObject(prefs.getString("savedSettings", "")).getInt("sampleRate"));

        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        // The request time is set a minute in the past so the session end can be shown to come
        // from "ts", not from the moment the app handles it.
        long changed = System.currentTimeMillis() - 60_000; // asked for a minute ago
        user.child("ts").setValue(changed);
        user.child("settings").setValue("drill");
        BackendRule.waitFor(() -> prefs.getBoolean("tempSession", false));
        assertEquals(50000, prefs.getInt("sampling_rate", 0));
        // The stored value is an end time, not a length: the request time plus the drill profile's
        // 600 000 ms, which here is about nine minutes from now.
        assertEquals(changed + 600_000, prefs.getLong("tempSessionDuration", 0));
        // savedSettings now holds the default profile's 30000 rate that was in force before the
        // session, and settingsPath names the profile it came from.
        assertEquals(30000, new JSONObject(prefs.getString("savedSettings", "")).getInt("sampleRate"));
        assertEquals("default", prefs.getString("settingsPath", ""));
        // 3 is the streaming state, as the sensor service tests number the states.
        assertEquals(3, service.getCurrentActiveState());
    }
}
