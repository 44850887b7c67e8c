/*
 * Checks that the drawer's sensor monitor screen loads the station monitor page in a WebView with
 * JavaScript on. The device's position is added to the address only when a last known location is
 * available. The second test swaps in a location provider shadow that knows a fixed position.
 */
package com.dt.myshake.ui.ui.iris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowPlayServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.reactivex.Observable;
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class SensorMonitorActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Stand-in for the fused location of the device's Play services, which Robolectric lacks: knows
     * a last location.
     */
    @Implements(ReactiveLocationProvider.class)
    public static class ShadowKnownLocation {
        /**
         * Replaces the library's last-location lookup with a single fix at fixed coordinates,
         * emitted once; these are the values expected in the loaded address.
         */
        @Implementation
        protected Observable<Location> getLastKnownLocation() {
            Location location = new Location("fused");
            location.setLatitude(37.875);
            location.setLongitude(-122.25);
            return Observable.just(location);
        }
    }

    private static String loaded(SensorMonitorActivity screen) throws Exception {
        // Waits until the WebView has loaded an address, checks that JavaScript was enabled for it
        // and returns that address.
        BackendRule.waitFor(() -> shadowOf(screen.sensorMonitorView).getLastLoadedUrl() != null);
        assertTrue(screen.sensorMonitorView.getSettings().getJavaScriptEnabled());
        return shadowOf(screen.sensorMonitorView).getLastLoadedUrl();
    }

    /** Without accelerometer (as Robolectric's phone) the monitor is the drawer's sixth entry. */
    @Test
    public void drawerOpensTheSensorMonitor_whoseWebViewLoadsTheStationMonitor() throws Exception {
        SensorMonitorActivity screen = Screens.fromDrawer(5, SensorMonitorActivity.class);

        // no fused location here (Play services): the monitor's own address, without a position
        assertEquals("https://iris.edu/app/station_monitor_lite/", loaded(screen));
    }

    @Test
    @Config(shadows = {ShadowPlayServices.class, ShadowKnownLocation.class},
            instrumentedPackages = {ShadowPlayServices.PACKAGE, "pl.charmas.android.reactivelocation2"})
    public void aKnownLocationCentresTheMonitorOnTheDevice() throws Exception {
        SensorMonitorActivity screen = Screens.fromDrawer(5, SensorMonitorActivity.class);

        // The known fix is appended as lat and lng query parameters, with its coordinates exactly
        // as given.
        assertEquals("https://iris.edu/app/station_monitor_lite/?lat=37.875&lng=-122.25", loaded(screen));
    }
}
