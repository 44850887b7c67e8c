/*
 * Checks the screen that shows a saved homebase. A homebase is first saved through the homebase
 * screen. The starter screen reached from settings must then show its rounded coordinates and draw
 * its 10 km grid square. Deleting it must clear the screen, the stored address, the local
 * notification row and the server's copies. Each screen is opened by a click on the one before it,
 * so the steps run in order, with waitFor bridging the background work between them.
 */
package com.dt.myshake.ui.ui.homebase;

import static com.dt.myshake.testing.NotificationRows.atServer;
import static com.dt.myshake.testing.NotificationRows.row;
import static com.dt.myshake.testing.Screens.next;
import static com.dt.myshake.testing.Screens.waitFor;
import static com.dt.myshake.ui.ui.homebase.HomebaseTest.BERKELEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMapView.class, instrumentedPackages = ShadowMapView.PACKAGE)
public class HomeBaseStarterTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheSavedHomebaseAndItsSquare_andDeleteRemovesItHereAndAtTheServer() throws Exception {
        Screens.pauseFrames();
        String deviceId = Utils.getDefaultDeviceUuid(RuntimeEnvironment.getApplication());
        HomebaseActivity homebase = HomebaseTest.openHomebase(); // saved as the app saves it
        ShadowMapView.of(homebase.mapView).tap(BERKELEY);
        homebase.btSave.performClick();
        // Saving the homebase also creates its local notification row, so waiting for that row
        // makes sure the save has finished before the starter screen reads it.
        waitFor(() -> row("LOCAL-012357") != null);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.addHomebaseButton).performClick();
        HomeBaseStarterActivity starter = next(HomeBaseStarterActivity.class);
        // The coordinates are shown rounded to two decimals with a trailing space: 37.8716,
        // -122.2727 becomes 37.87, -122.27 followed by a space.
        waitFor(() -> starter.locationText.getText().toString().equals("37.87, -122.27 "));
        // With a homebase saved the add button is hidden; it becomes visible again only after the
        // delete below.
        assertEquals(View.INVISIBLE, starter.addLocation.getVisibility());
        waitFor(() -> !ShadowMapView.of(starter.mapView).drawn().isEmpty());
        List<Object> drawn = ShadowMapView.of(starter.mapView).drawn();
        // The square is the last shape drawn, and the cast fails the test if that shape is not a
        // polygon.
        List<LatLng> square = ((PolygonOptions) drawn.get(drawn.size() - 1)).getPoints();
        // Converting BERKELEY to its grid reference and back gives the corner of its grid square,
        // which must be the polygon's first point.
        double[] southWest = Coordinates.latLonFromMgrs(Coordinates.mgrsFromLatLon(BERKELEY.latitude, BERKELEY.longitude));
        assertEquals(4, square.size());
        assertEquals(southWest[0], square.get(0).latitude, 1e-9);
        assertEquals(southWest[1], square.get(0).longitude, 1e-9);
        // The third point is the opposite corner: at about 111 km per degree of latitude, a 10 km
        // side is about 0.09 degrees.
        assertEquals(0.09, square.get(2).latitude - square.get(0).latitude, 0.005); // 10 km north

        starter.editButton.performClick();
        starter.deleteLocation.performClick();
        // Delete asks for confirmation in a popup window, so the test clicks the delete button
        // inside that popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.deleteButton).performClick();
        waitFor(() -> starter.addLocation.getVisibility() == View.VISIBLE);
        assertEquals(starter.getString(R.string.none_selected), starter.locationText.getText().toString());
        assertTrue(ShadowMapView.of(starter.mapView).drawn().isEmpty());
        assertNull(backend.server.homebase(deviceId));
        // The stored address is emptied rather than removed: a removed key would return the null
        // default and fail this check.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(starter).getString("address_text", null));
        assertNull(row("LOCAL-012357"));
        // The local row is gone at once, while the server's copy is removed in the background and
        // so is awaited.
        waitFor(() -> atServer(backend.server, "LOCAL-012357") == null);
    }
}
