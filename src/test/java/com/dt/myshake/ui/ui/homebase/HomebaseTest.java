/*
 * Drives the homebase screen, reached from settings through the starter screen, and checks what a
 * map tap does. A tap inside the supported region enables saving and draws a square. Saving then
 * stores the grid square at the server, the rounded address and coordinates in preferences, and a
 * local notification. A tap outside the region is refused. openHomebase and BERKELEY are shared
 * with the starter screen's test, which saves a homebase the same way.
 */
package com.dt.myshake.ui.ui.homebase;

import static com.dt.myshake.testing.NotificationRows.atServer;
import static com.dt.myshake.testing.NotificationRows.row;
import static com.dt.myshake.testing.Screens.next;
import static com.dt.myshake.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowMapView;
import com.dt.myshake.ui.ui.base.SettingsActivity;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.ralvanex.coords.Coordinates;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMapView.class, instrumentedPackages = ShadowMapView.PACKAGE)
public class HomebaseTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * A point inside the accepted region, used by both homebase test classes.
     */
    static final LatLng BERKELEY = new LatLng(37.8716, -122.2727);

    @Before
    public void setUp() {
        Screens.pauseFrames();
    }

    /** The homebase screen as the app opens it with none saved: settings, its homebase entry, add. */
    static HomebaseActivity openHomebase() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.addHomebaseButton).performClick());
        HomeBaseStarterActivity starter = next(HomeBaseStarterActivity.class);
        // The add button is shown only while no homebase is saved, so this check holds only before
        // any save.
        assertEquals(View.VISIBLE, starter.addLocation.getVisibility());
        starter.addLocation.performClick();
        HomebaseActivity homebase = next(HomebaseActivity.class);
        // The homebase screen is ready once its map has a shadow renderer and the screen has not
        // already closed.
        waitFor(() -> ShadowMapView.of(homebase.mapView) != null && !homebase.isFinishing());
        return homebase;
    }

    @Test
    public void aTappedPlaceInTheRegionIsSavedHereAndAtTheServerWithItsSquare_andGetsTheLocalNotification() throws Exception {
        HomebaseActivity homebase = openHomebase();
        ShadowMapView.Renderer map = ShadowMapView.of(homebase.mapView);
        map.tap(BERKELEY);
        assertTrue(homebase.btSave.isEnabled());
        // The tap draws the candidate square as the last shape, before anything is saved.
        assertTrue(map.drawn().get(map.drawn().size() - 1) instanceof PolygonOptions);

        homebase.btSave.performClick();
        // Saving closes the screen, which marks the end of the save.
        waitFor(homebase::isFinishing);
        String deviceId = Utils.getDefaultDeviceUuid(RuntimeEnvironment.getApplication());
        // The server holds the grid reference without spaces, that is, the coordinate library's
        // output with its spaces removed.
        assertEquals(Coordinates.mgrsFromLatLon(BERKELEY.latitude, BERKELEY.longitude).replace(" ", ""),
                backend.server.homebase(deviceId).get("mgrs10km").getAsString());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("37.87, -122.27 ", prefs.getString("address_text", ""));
        // Coordinates are stored as floats, so they are compared to within 1e-4 rather than
        // exactly.
        assertEquals(37.8716, prefs.getFloat("homebase_lat", 0), 1e-4);
        assertEquals(-122.2727, prefs.getFloat("homebase_lng", 0), 1e-4);
        waitFor(() -> row("LOCAL-012357") != null);
        // A row reads as key, name, on, magnitude and radius; the 80.47 km radius, which is 50
        // miles, is shown rounded to one decimal as 80.5km.
        assertEquals("LOCAL-012357 HomeBase on M3.0 80.5km", row("LOCAL-012357"));
        assertEquals(80.47, atServer(backend.server, "LOCAL-012357").get("radiusInKm").getAsDouble(), 0.01);
    }

    @Test
    public void aTapOutsideTheRegionIsRefusedWithItsMessage() throws Exception {
        HomebaseActivity homebase = openHomebase();
        ShadowMapView.of(homebase.mapView).tap(new LatLng(40.7128, -74.0060)); // New York
        // A refused tap shows the region message, leaves saving disabled, draws nothing and sends
        // nothing to the server.
        assertEquals(homebase.getString(R.string.homebase_toast_region), ShadowToast.getTextOfLatestToast());
        assertFalse(homebase.btSave.isEnabled());
        assertTrue(ShadowMapView.of(homebase.mapView).drawn().isEmpty());
        assertNull(backend.server.homebase(Utils.getDefaultDeviceUuid(RuntimeEnvironment.getApplication())));
    }
}
