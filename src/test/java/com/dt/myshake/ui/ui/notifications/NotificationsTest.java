/*
 * Tests the notifications list opened from settings, and provides helpers shared with the other
 * notification tests. The list holds two rows before the notifications and one after them. That is
 * why counts add 3, title searches start at position 2 and stop before the last row, and edit mode
 * is switched on from row 1. The tests cover showing a saved notification, enabling it with its
 * switch, deleting it after confirmation, and the limit of five saved notifications.
 */
package com.dt.myshake.ui.ui.notifications;

import static com.dt.myshake.testing.NotificationRows.atServer;
import static com.dt.myshake.testing.NotificationRows.row;
import static com.dt.myshake.testing.NotificationRows.rows;
import static com.dt.myshake.testing.Screens.next;
import static com.dt.myshake.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.NotificationRows;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.ui.base.SettingsActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Screens.pauseFrames();
        waitFor(() -> row("GLOBAL-012357") != null); // put by the registration at start
    }

    /** The list as the app opens it: settings, then its notifications entry. */
    static NotificationsActivity openList() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click must be handled, or the list screen would never start.
        assertTrue(settings.findViewById(R.id.notification_container).performClick());
        return next(NotificationsActivity.class);
    }

    /** The list's row at the adapter position, laid out. */
    static View item(NotificationsActivity list, int position) {
        RecyclerView recycler = list.recyclerNotifications;
        // Measuring and laying out the recycler at a fixed 1080 by 10000 pixels creates view
        // holders for the rows, without which the lookup below returns null; the tall height lets
        // every row in these tests fit.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The notification row whose title is given. */
    static View item(NotificationsActivity list, String title) {
        // Notification rows run from position 2 up to the row before the last one; a title that is
        // not found fails the test.
        for (int position = 2; position < list.recyclerNotifications.getAdapter().getItemCount() - 1; position++) {
            View item = item(list, position);
            if (title.equals(((TextView) item.findViewById(R.id.titleNotification)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void listShowsTheSavedOnes_aSwitchEnablesOne_andEditModeDeletesOneHereAndAtTheServer() throws Exception {
        NotificationRows.save(new Notification(2, "1700000000000", 40.0, new LatLng(34.05, -118.24), "Los Angeles", 4.0), false);
        int saved = rows().size();

        NotificationsActivity list = openList();
        // The list has three rows besides the saved notifications.
        assertEquals(saved + 3, list.recyclerNotifications.getAdapter().getItemCount());
        assertEquals(list.getString(R.string.global_notification_text),
                ((TextView) item(list, 2).findViewById(R.id.titleNotification)).getText());
        View losAngeles = item(list, "Los Angeles");
        // The 40 km radius is shown as 25 miles, since 40 / 1.609344 rounds to 25.
        assertEquals("Within 25 miles", ((TextView) losAngeles.findViewById(R.id.textRadius)).getText().toString());

        ((SwitchCompat) losAngeles.findViewById(R.id.switchNotification)).setChecked(true);
        // The row's text gains " on " once the switch's change has been stored, which is why the
        // test waits for it.
        waitFor(() -> row("1700000000000").contains(" on "));
        assertTrue(atServer(backend.server, "1700000000000").get("activated").getAsBoolean());

        item(list, 1).findViewById(R.id.editButton).performClick();
        View delete = item(list, "Los Angeles").findViewById(R.id.btDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Delete asks for confirmation in a popup, and the popup's delete button carries it out.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.deleteButton).performClick();
        // The list shrinks by one row once the deletion finishes.
        waitFor(() -> list.recyclerNotifications.getAdapter().getItemCount() == saved - 1 + 3);
        assertNull(row("1700000000000"));
        waitFor(() -> atServer(backend.server, "1700000000000") == null);
    }

    @Test
    public void addingIsRefusedWithItsMessageOnceFiveAreSaved() throws Exception {
        // Saves numbered notifications until five rows exist, counting the global one already
        // there; each gets its own key and longitude.
        for (int i = 0; rows().size() < 5; i++) {
            NotificationRows.save(new Notification(2, "limit" + i, 10.0, new LatLng(35, -120 + i), "Place " + i, 3.0), true);
        }
        NotificationsActivity list = openList();
        list.fabAdd.performClick();
        assertEquals(list.getString(R.string.notifications_limit_error), ShadowToast.getTextOfLatestToast());
        // The refusal shows the limit message and starts no new screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
