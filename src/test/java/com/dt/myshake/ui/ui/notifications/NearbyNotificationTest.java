/*
 * Checks the nearby screen that edits the homebase's local notification. The screen opens with the
 * stored radius in miles and the stored magnitude, and saving new values updates the local row and
 * the server's copy.
 */
package com.dt.myshake.ui.ui.notifications;

import static com.dt.myshake.testing.NotificationRows.atServer;
import static com.dt.myshake.testing.NotificationRows.row;
import static com.dt.myshake.testing.Screens.next;
import static com.dt.myshake.testing.Screens.waitFor;
import static com.dt.myshake.ui.ui.notifications.NotificationsTest.item;
import static com.dt.myshake.ui.ui.notifications.NotificationsTest.openList;
import static org.junit.Assert.assertEquals;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.NotificationRows;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.ui.data.Notification;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
public class NearbyNotificationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void nearbyScreenSavesTheRadiusAndMagnitudeOfTheHomebaseNotificationHereAndAtTheServer() throws Exception {
        Screens.pauseFrames();
        waitFor(() -> row("GLOBAL-012357") != null); // put by the registration at start
        // as the homebase screen makes it: 50 miles around the home location, from magnitude 3
        NotificationRows.save(new Notification(1, "LOCAL-012357", 1, 80.4672, new LatLng(37.87, -122.26), "HomeBase", 3.0), true);
        // 80.4672 km is exactly 50 miles, which the radius slider then shows as 50.
        NotificationsActivity list = openList();
        item(list, 1).findViewById(R.id.editButton).performClick();
        // With the global entry at position 2, the homebase notification is the row at position 3.
        item(list, 3).findViewById(R.id.icChevron).performClick();
        NearbyNotificationActivity nearby = next(NearbyNotificationActivity.class);
        waitFor(() -> nearby.radiusSeekbar.getValue().equals(50));
        assertEquals(3.0, nearby.magnitudeSeekbar.getValue());

        // 20 miles is 32.18688 km, so the row shows 32.2km and the server holds 32.19 to within
        // 0.01.
        nearby.radiusSeekbar.setValue(20);
        nearby.magnitudeSeekbar.setValue(5.0);
        nearby.btSave.performClick();
        waitFor(nearby::isFinishing);
        assertEquals("LOCAL-012357 HomeBase on M5.0 32.2km", row("LOCAL-012357"));
        JsonObject held = atServer(backend.server, "LOCAL-012357");
        assertEquals(32.19, held.get("radiusInKm").getAsDouble(), 0.01);
        assertEquals(5.0, held.get("magnitude").getAsDouble(), 0);
    }
}
