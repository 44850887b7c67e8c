/*
 * Checks that the sensor service sends a research-data heartbeat when it starts and another one an
 * hour later. The test waits for registration, adds an accelerometer, then creates and starts the
 * service. It waits for one matching request, advances the main looper by an hour and waits for a
 * second. It checks that second request: status 200, a bearer token taken from the stored
 * "appToken", the device id, an activeState of 1 and a samplingRate of 25.
 */
package com.dt.myshake.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class ServiceHeartbeatTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theSensorServiceSendsItsHeartbeatAtStartAndAnHourLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The "appToken" preference read in the checks below is expected to be set by the time
        // registration is recorded.
        BackendRule.waitFor(() -> prefs.getBoolean("is_registered", false));

        // The accelerometer is added before the service is built, so that it is already present
        // when the service starts.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // startCommand(0, 1) passes flags 0 and start id 1, as one start of the service would.
        Robolectric.buildService(StateMachineSensorService.class, new Intent(app, StateMachineSensorService.class))
                .create().startCommand(0, 1);
        BackendRule.waitFor(() -> researchData().size() == 1);
        // idleFor moves the main looper's clock ahead by one hour and runs the tasks that come
        // due, so the hourly heartbeat fires without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        BackendRule.waitFor(() -> researchData().size() == 2);

        // Index 1 is the second matching request, in the order requests() lists them.
        BackendServer.Received hourly = researchData().get(1);
        assertEquals(200, hourly.status);
        assertEquals("Bearer " + prefs.getString("appToken", null), hourly.authorization);
        JsonObject body = JsonParser.parseString(hourly.body).getAsJsonObject();
        assertEquals(Utils.getDefaultDeviceUuid(app), body.get("deviceId").getAsString());
        JsonObject numbers = body.getAsJsonObject("numericProperties");
        assertEquals(1, numbers.get("activeState").getAsInt()); // the service runs, no screen is open
        assertEquals(25, numbers.get("samplingRate").getAsInt());
    }

    private List<BackendServer.Received> researchData() {
        List<BackendServer.Received> posts = new ArrayList<>();
        for (BackendServer.Received request : backend.server.requests()) {
            // The body match finds the quoted text "researchData" anywhere in the body, so it
            // keeps every heartbeat request that contains that text.
            if (request.path.equals("/mas/heartbeats") && request.body.contains("\"researchData\"")) posts.add(request);
        }
        return posts;
    }
}
