/*
 * Checks the global notification screen, opened from the list in edit mode. It shows the stored
 * minimum magnitude, and saving a new one updates the global row and the server's copy while the
 * radius stays at -1.0.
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
import com.dt.myshake.testing.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
public class GlobalNotificationTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void globalScreenShowsTheMinimumMagnitude_andSavesANewOneHereAndAtTheServer() throws Exception {
        Screens.pauseFrames();
        waitFor(() -> row("GLOBAL-012357") != null); // put by the registration at start
        NotificationsActivity list = openList();
        // Edit mode is switched on from row 1, and the global entry is the row at position 2.
        item(list, 1).findViewById(R.id.editButton).performClick();
        item(list, 2).findViewById(R.id.icChevron).performClick();
        GlobalNotificationActivity global = next(GlobalNotificationActivity.class);
        // The screen is ready once it shows the registered minimum of 6.5.
        waitFor(() -> global.magnitudeSeekbar.getValue().equals(6.5));

        global.magnitudeSeekbar.setValue(5.0);
        global.btSave.performClick();
        global.btSave.performClick(); // a second tap before the screen closes keeps the radius
        waitFor(global::isFinishing);
        // The global notification keeps -1.0 as its radius, which the row shows as -1.0km.
        assertEquals("GLOBAL-012357 Global on M5.0 -1.0km", row("GLOBAL-012357"));
        assertEquals(5.0, atServer(backend.server, "GLOBAL-012357").get("magnitude").getAsDouble(), 0);
        assertEquals(-1.0, atServer(backend.server, "GLOBAL-012357").get("radiusInKm").getAsDouble(), 0);
    }
}
