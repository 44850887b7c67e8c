/*
 * Checks home. The refresh button loads the catalog: the map keeps only events at or above the
 * default magnitude, and HomeActivity.latestEarthquakes holds the whole download. The drawer's
 * entries start their screens in a fixed order, which gains the sensor screen when an
 * accelerometer exists. The felt-shaking button opens the nearby list, and back on the list
 * returns to the map. openDrawer drives the drawer's slide by hand. clickEachDrawerEntry taps
 * every row and collects the started screen names through Quakes.startedNames.
 */
package com.dt.myshake.ui.ui.earthquakes;

import static com.dt.myshake.testing.Quakes.event;
import static com.dt.myshake.testing.Quakes.openHome;
import static com.dt.myshake.testing.Quakes.row;
import static com.dt.myshake.testing.Quakes.startedNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.ui.base.SettingsActivity;
import com.dt.myshake.ui.ui.iris.SensorMonitorActivity;
import com.dt.myshake.ui.ui.my_data.MyDataActivity;
import com.dt.myshake.ui.ui.sensor.SensorActivity;
import com.dt.myshake.ui.ui.settings.HelpWebActivity;
import com.dt.myshake.ui.ui.settings.SafetyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class HomeTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final long now = System.currentTimeMillis();

    /** Opens the drawer: it slides as it is drawn, and nothing draws by itself here. */
    private static void openDrawer(HomeActivity home) {
        home.sideMenuButton.performClick();
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms give the slide one second of clock time, and each draw lets it
        // move on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(home.drawer.isDrawerOpen(Gravity.START));
    }

    private static List<String> clickEachDrawerEntry(HomeActivity home) {
        // The count comes from the drawer's adapter, so an added entry is tapped as well and
        // changes the expected list.
        for (int position = 0; position < home.navigationView.getAdapter().getItemCount(); position++) {
            row(home.navigationView, position).performClick();
        }
        return startedNames();
    }

    @Test
    public void homeLoadsTheCatalog_andLeadsToTheDrawerScreensTheNearbyListAndTheList() throws Exception {
        backend.server.addEvents(event("ci1", 4.2, now - 3_600_000, 35.7, -117.5, "12 km NNE of Ridgecrest, CA"));
        // M4.2 and M1.9: only the first is at or above 2.5.
        backend.server.addEvents(event("nc2", 1.9, now - 7_200_000, 37.8, -122.2, "Berkeley, CA"));
        HomeActivity home = openHome();
        FullMapFragment map = (FullMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // the map never becomes ready here (no Play services), so the refresh button loads
        home.refreshImage.performClick();
        BackendRule.waitFor(() -> !map.presenter.getEarthquakes().isEmpty());
        // The catalog is fetched with a GET on /cat.
        assertTrue(backend.server.requests().stream().anyMatch(r -> r.method.equals("GET") && r.path.equals("/cat")));
        List<Earthquake> onMap = map.presenter.getEarthquakes();
        assertEquals(1, onMap.size()); // the other is below the default minimum magnitude, 2.5
        assertEquals("12 km NNE of Ridgecrest, CA", onMap.get(0).getTitle());
        // The unfiltered download keeps both events, including the one left off the map.
        assertEquals(2, HomeActivity.latestEarthquakes.size());

        openDrawer(home);
        // Six entries on a device without an accelerometer, in drawer order.
        assertEquals(List.of(SafetyActivity.class.getName(), EarthquakeLogActivity.class.getName(),
                HelpWebActivity.class.getName(), MyDataActivity.class.getName(),
                SettingsActivity.class.getName(), SensorMonitorActivity.class.getName()), clickEachDrawerEntry(home));

        home.feltShakingBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier call already took the drawer's intents, so only the nearby screen is listed.
        assertEquals(List.of(NearbyEarthquakesActivity.class.getName()), startedNames());

        home.eq_list_button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GeneralListMapFragment);
        // The list page hides the felt-shaking button.
        assertEquals(View.GONE, home.feltShakingBt.getVisibility());
    }

    @Test
    public void withAnAccelerometer_theDrawerHasTheSensorScreenBeforeSettings() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before home opens, so the drawer is built with the sensor entry.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        HomeActivity home = openHome();

        assertEquals(List.of(SafetyActivity.class.getName(), EarthquakeLogActivity.class.getName(),
                HelpWebActivity.class.getName(), MyDataActivity.class.getName(), SensorActivity.class.getName(),
                SettingsActivity.class.getName(), SensorMonitorActivity.class.getName()), clickEachDrawerEntry(home));
    }

    @Test
    public void backOnTheListReturnsToTheMap_whateverTheLastHomeScreenShowed() {
        openHome().eq_list_button.performClick(); // a home screen left on the list
        shadowOf(Looper.getMainLooper()).idle();

        // A new home screen, opened after the first was left on the list; back must still lead to
        // the map here.
        HomeActivity home = openHome();
        home.eq_list_button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GeneralListMapFragment);

        // onKeyDown returning true shows the back key was handled; it swaps the list for the map
        // instead of closing home.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FullMapFragment);
        // Back on the map, the felt-shaking button shows again.
        assertEquals(View.VISIBLE, home.feltShakingBt.getVisibility());
        assertTrue(!home.isFinishing());
    }
}
