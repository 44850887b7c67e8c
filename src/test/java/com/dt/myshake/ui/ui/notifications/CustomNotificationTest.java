/*
 * Tests creating, editing and validating custom notification areas, which take two screens. The
 * first screen picks a centre and a radius on a map; the second picks a name and a minimum
 * magnitude. The second screen is started for a result, so the tests build it from the intent the
 * first screen sent and, where needed, hand its result back. Each check ends by comparing the
 * notification rows here with the copy at the server.
 */
package com.dt.myshake.ui.ui.notifications;

import static com.dt.myshake.testing.NotificationRows.atServer;
import static com.dt.myshake.testing.NotificationRows.row;
import static com.dt.myshake.testing.NotificationRows.rows;
import static com.dt.myshake.testing.Screens.next;
import static com.dt.myshake.testing.Screens.waitFor;
import static com.dt.myshake.ui.ui.notifications.NotificationsTest.item;
import static com.dt.myshake.ui.ui.notifications.NotificationsTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.NotificationRows;
import com.dt.myshake.testing.ShadowMapView;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.ui.data.Notification;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMapView.class, instrumentedPackages = ShadowMapView.PACKAGE)
public class CustomNotificationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Screens.pauseFrames();
        // Every test waits for the global row first, so the row lists compared below already
        // contain it.
        waitFor(() -> row("GLOBAL-012357") != null); // put by the registration at start
    }

    /** The last circle drawn on the screen's map. */
    private static CircleOptions circle(CreateEditCustomNotification1Activity screen) {
        // The cast throws a ClassCastException if the last drawn shape is not a circle, which
        // fails the test.
        List<Object> drawn = ShadowMapView.of(screen.mapView).drawn();
        return (CircleOptions) drawn.get(drawn.size() - 1);
    }

    /** Drags the radius slider to the step of the given miles, as a finger would. */
    private static void dragRadius(CreateEditCustomNotification1Activity screen, int miles) {
        // The slider is the seekbar inside the distance control's layout.
        SeekBar bar = screen.distanceSeekbar.findViewById(R.id.seekTimePeriod);
        // A mile count maps to progress (miles - 1) * max / 49, rounded; with a max of 49, for
        // example, 20 miles gives progress 19.
        bar.setProgress((int) Math.round((miles - 1) * bar.getMax() / 49.0)); // 50 steps: 1 to 50 miles
        // Setting the progress alone does not mark a user change, so the listener is called with
        // fromUser true, as a finger drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getProgress(), true);
    }

    /** Starts step 2 as step 1 asks for it, with the intent that step 1 sent. */
    private static CreateEditCustomNotification2Activity step2(Intent request) {
        // Robolectric records the started activity without launching it, so the test builds step
        // two itself from the recorded intent.
        return Robolectric.buildActivity(CreateEditCustomNotification2Activity.class, request).setup().get();
    }

    @Test
    public void createTakesAnAreaThenANameAndMagnitude_andSavesItHereAndAtTheServer() throws Exception {
        // A copy of the rows before the change, so the one added row can be found by difference.
        List<String> before = new ArrayList<>(rows());
        NotificationsActivity list = openList();
        list.fabAdd.performClick();
        CreateEditCustomNotification1Activity step1 = next(CreateEditCustomNotification1Activity.class);
        waitFor(() -> ShadowMapView.of(step1.mapView).drawn().size() > 0);
        // no location permission: the screen falls back to the place that the code names
        assertEquals(37.873, circle(step1).getCenter().latitude, 1e-9);
        assertEquals(-122.260, circle(step1).getCenter().longitude, 1e-9);

        dragRadius(step1, 20);
        // 20 miles is 20 × 1609.344 = 32186.88 metres, the radius the circle is drawn with.
        assertEquals(32186.88, circle(step1).getRadius(), 0.01);
        step1.btSave.performClick();

        // Saving step one starts step two for a result, and the recorded intent carries the chosen
        // area.
        Intent request = shadowOf(step1).getNextStartedActivityForResult().intent;
        CreateEditCustomNotification2Activity step2 = step2(request);
        // Step two is ready once its magnitude shows the default of 3.5.
        waitFor(() -> step2.magnitudeSeekbar.getValue().equals(3.5));
        step2.editName.setText("Home town");
        step2.magnitudeSeekbar.setValue(4.5);
        step2.btSave.performClick();
        waitFor(step2::isFinishing);
        // Step two's result is handed back to step one by hand, and step one must close on
        // receiving it.
        shadowOf(step1).receiveResult(request, shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
        assertTrue(step1.isFinishing());

        List<String> added = new ArrayList<>(rows());
        added.removeAll(before);
        assertEquals(1, added.size());
        // The new row's key is its first word, which is used to find the server's copy.
        String key = added.get(0).split(" ")[0];
        assertTrue(added.get(0), added.get(0).endsWith(" Home town on M4.5 32.2km"));
        JsonObject held = atServer(backend.server, key);
        assertEquals("Home town", held.get("name").getAsString());
        // The server keeps the radius in kilometres, 32.18688, checked to within 0.01.
        assertEquals(32.19, held.get("radiusInKm").getAsDouble(), 0.01);
        assertEquals(37.873, held.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void openingASavedOneEditsItInPlace_hereAndAtTheServer() throws Exception {
        NotificationRows.save(new Notification(2, "1700000000000", 40.0, new LatLng(34.05, -118.24), "Los Angeles", 4.0), true);
        NotificationsActivity list = openList();
        item(list, 1).findViewById(R.id.editButton).performClick();
        // In edit mode, the chevron of the Los Angeles row opens that notification for editing.
        item(list, "Los Angeles").findViewById(R.id.icChevron).performClick();
        CreateEditCustomNotification1Activity step1 = next(CreateEditCustomNotification1Activity.class);
        // The stored 40 km is shown as 25 miles: 40 / 1.609344 is about 24.85, which rounds to 25.
        waitFor(() -> step1.distanceSeekbar.getValue().equals(25));
        // The circle is drawn from the stored 40 km, that is 40000 metres, not from the rounded
        // miles.
        assertEquals(40000, circle(step1).getRadius(), 0.01);
        assertEquals(34.05, circle(step1).getCenter().latitude, 1e-9);

        // 10 miles is 16093.44 metres, saved as 16.09 km and shown as 16.1km.
        dragRadius(step1, 10);
        step1.btSave.performClick();
        CreateEditCustomNotification2Activity step2 = step2(shadowOf(step1).getNextStartedActivityForResult().intent);
        // Step two opens already filled with the saved name and magnitude.
        waitFor(() -> step2.editName.getText().toString().equals("Los Angeles"));
        assertEquals(4.0, step2.magnitudeSeekbar.getValue());
        step2.editName.setText("LA");
        step2.btSave.performClick();
        waitFor(step2::isFinishing);

        // The row keeps its key, so the edit replaced the saved notification instead of adding a
        // new one.
        assertEquals("1700000000000 LA on M4.0 16.1km", row("1700000000000"));
        JsonObject held = atServer(backend.server, "1700000000000");
        assertEquals("LA", held.get("name").getAsString());
        assertEquals(16.09, held.get("radiusInKm").getAsDouble(), 0.01);
    }

    @Test
    public void stepTwoRefusesAnEmptyNameWithItsMessage() throws Exception {
        // The rows before the attempt, compared at the end to show that nothing was saved.
        List<String> before = rows();
        openList().fabAdd.performClick();
        CreateEditCustomNotification1Activity step1 = next(CreateEditCustomNotification1Activity.class);
        waitFor(() -> ShadowMapView.of(step1.mapView).drawn().size() > 0);
        // The default area is accepted unchanged; only the name is left empty.
        step1.btSave.performClick();
        CreateEditCustomNotification2Activity step2 = step2(shadowOf(step1).getNextStartedActivityForResult().intent);
        waitFor(() -> step2.magnitudeSeekbar.getValue().equals(3.5));

        step2.btSave.performClick();
        assertEquals(step2.getString(R.string.notification_name_error), ShadowToast.getTextOfLatestToast());
        // The refused save keeps step two open and adds no row.
        assertFalse(step2.isFinishing());
        assertEquals(before, rows());
    }
}
