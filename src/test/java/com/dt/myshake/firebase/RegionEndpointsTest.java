/*
 * Checks how the app follows the region the remote database assigns to the device. regions/<name>
 * holds five endpoint URLs, users/<device>/region names one of them, and the app registers with
 * the chosen region's MAS and stores its URLs. BackendRule's server on port 8089 stands for the
 * home region, and a second BackendServer on a free port stands for the other region. The test
 * waits on registration requests, the stored regionPath and the region value read back from the
 * database.
 */
package com.dt.myshake.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.utils.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegionEndpointsTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /** The server of another region, on a port of its own. */
    private final BackendServer regional = new BackendServer();

    /**
     * The regional server is the test's own, outside BackendRule, so it is stopped here after the
     * test.
     */
    @After
    public void stopRegional() {
        regional.stop();
    }

    /** The endpoints of a region as the remote database holds them under regions/<region>. */
    private static Map<String, Object> endpoints(String base) {
        Map<String, Object> endpoints = new HashMap<>();
        for (String name : new String[]{"MAS", "SDB", "LLS", "CAT", "HBA"}) {
            endpoints.put(name, base + "/" + name.toLowerCase());
        }
        return endpoints;
    }

    /**
     * Reads a reference's value once and blocks in BackendRule.waitFor until the listener has
     * fired. The one-element arrays carry the result out of the anonymous listener, because a
     * lambda or inner class can only capture effectively final locals. A cancelled read never sets
     * the flag.
     */
    private static Object valueAt(DatabaseReference ref) throws Exception {
        Object[] value = new Object[1];
        boolean[] read = new boolean[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        BackendRule.waitFor(() -> read[0]);
        return value[0];
    }

    /**
     * Counts the registrations received by the home server only. The regional server's device
     * record is checked separately.
     */
    private long registrations() {
        return backend.server.requests().stream().filter(r -> r.path.equals("/mas/devices")).count();
    }

    @Test
    public void regionWithoutAllEndpointsIsRefused_andANewRegionMovesTheAppToItsEndpoints() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String deviceId = Utils.getDefaultDeviceUuid(app);
        String home = "http://localhost:8089";
        // Port 0 lets the regional server pick a free port, which start returns.
        String away = "http://localhost:" + regional.start(0);
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        // 0-0 points at home. xx lacks CAT, and eu is complete and points at the regional server.
        db.child("regions/0-0").setValue(endpoints(home));
        Map<String, Object> partial = endpoints(away);
        partial.remove("CAT");
        db.child("regions/xx").setValue(partial);
        db.child("regions/eu").setValue(endpoints(away));
        DatabaseReference region = db.child("users/" + deviceId + "/region");
        // The start-up registration on the home server, with the device placed in region 0-0.
        BackendRule.waitFor(() -> registrations() == 1 && "0-0".equals(prefs.getString("regionPath", "")));
        assertEquals("0-0", valueAt(region));

        // without a CAT endpoint the region is refused: the user's region points back at the world
        region.setValue("xx");
        // Refusing xx still sends a second registration, and it goes to the home server.
        BackendRule.waitFor(() -> registrations() == 2);
        assertEquals("0-0", valueAt(region));
        assertEquals("0-0", prefs.getString("regionPath", ""));
        assertEquals(home + "/mas", EndPointConfigurator.getInstance(app).getMASUrl());
        assertEquals(home + "/cat", EndPointConfigurator.getInstance(app).getCATUrl());
        // Nothing reached the regional server while xx was refused.
        assertNull(regional.device(deviceId));

        region.setValue("eu");
        // The move to eu is visible as a device record on the regional server.
        BackendRule.waitFor(() -> regional.device(deviceId) != null);
        assertEquals("eu", prefs.getString("regionPath", ""));
        EndPointConfigurator endPoints = EndPointConfigurator.getInstance(app);
        assertEquals(away + "/mas", endPoints.getMASUrl());
        assertEquals(away + "/sdb", endPoints.getSDBUrl());
        assertEquals(away + "/lls", endPoints.getLLSUrl());
        assertEquals(away + "/cat", endPoints.getCATUrl());
        assertEquals(away + "/hba", endPoints.getHBAUrl());
        // Besides the configurator, the URLs are kept in preferences under their own keys.
        assertEquals(away + "/mas", prefs.getString("mas", ""));
        assertEquals(away + "/hba", prefs.getString("hba", ""));
        // The move to eu sent no further registration to the home server.
        assertEquals(2, registrations());
    }
}
