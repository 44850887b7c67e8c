/*
 * Checks token renewal on heartbeats. After registration the stored app token is overwritten with
 * "expired", and the sensor service is started so the app posts research-data heartbeats. The
 * backend answers those with 401 until the app renews the token. The test then requires every post
 * before the last to be a 401 carrying the expired bearer, and the last to carry the renewed
 * token.
 */
package com.dt.myshake.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class HeartbeatTokenTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aRejectedTokenIsRenewed_andTheHeartbeatSentAgainOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The test waits for registration first, so the later write of "expired" replaces the
        // registered token rather than being overwritten by it.
        BackendRule.waitFor(() -> prefs.getBoolean("is_registered", false));
        prefs.edit().putString("appToken", "expired").commit();

        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildService(StateMachineSensorService.class, new Intent(app, StateMachineSensorService.class))
                .create().startCommand(0, 1);
        // The test polls until the latest research-data post was answered with 200.
        BackendRule.waitFor(() -> !researchData().isEmpty() && last(researchData()).status == 200);

        String renewed = prefs.getString("appToken", null);
        assertNotEquals("expired", renewed);
        List<BackendServer.Received> posts = researchData();
        // At least one rejected post and the accepted one are required.
        assertTrue(posts.size() > 1);
        for (BackendServer.Received rejected : posts.subList(0, posts.size() - 1)) {
            assertEquals(401, rejected.status);
            assertEquals("Bearer expired", rejected.authorization);
        }
        assertEquals("Bearer " + renewed, last(posts).authorization);
    }

    /**
     * The list must be non-empty; both callers ensure this before use.
     */
    private static BackendServer.Received last(List<BackendServer.Received> posts) {
        return posts.get(posts.size() - 1);
    }

    private List<BackendServer.Received> researchData() {
        List<BackendServer.Received> posts = new ArrayList<>();
        for (BackendServer.Received request : backend.server.requests()) {
            // Only heartbeat posts whose body contains the "researchData" key are kept, in the
            // order the server received them.
            if (request.path.equals("/mas/heartbeats") && request.body.contains("\"researchData\"")) posts.add(request);
        }
        return posts;
    }
}
