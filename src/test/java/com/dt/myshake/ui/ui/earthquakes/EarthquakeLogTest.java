/*
 * Checks the earthquake log as opened from a tapped notification. An early warning alert opened
 * soon after its event shows a popup. The list holds the alert, a general message and a global
 * report, newest first. The report row opens the details and experience report screens with its
 * event id. openFromNotification rebuilds the activity from the content intent posted under the id
 * that Push.deliver was given first. Rows are read from laid-out children, so the tall screen
 * qualifier is what lets every row exist at once.
 */
package com.dt.myshake.ui.ui.earthquakes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Push;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every row of the list
public class EarthquakeLogTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the log as a tap on the notification does; its window gains focus as it comes up. */
    private EarthquakeLogActivity openFromNotification(int id) {
        // The shadow notification manager returns what was posted under the id; the content
        // intent's saved intent is what a tap would send.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(EarthquakeLogActivity.class, tapped).setup().windowFocusChanged(true).get();
    }

    /** The position of the row that shows the text, or -1. */
    private static int rowWith(RecyclerView list, String shown) {
        // Only laid-out children are searched, and the result is the child's index within the
        // RecyclerView.
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row shows its text in either view depending on its kind, so both are tried.
            for (int id : new int[]{R.id.textLocation, R.id.titleLabel}) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null && shown.contentEquals(text.getText())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Test
    public void tappedAlert_opensTheLogWithPopup_listsAlertsReportsAndMessages_andOpensDetails() throws Exception {
        long now = System.currentTimeMillis();
        // A server event two minutes old, with coordinates in GeoJSON order (longitude, latitude,
        // depth).
        backend.server.addEvents("{\"id\":\"nc100\",\"properties\":{\"mag\":7.0,\"time\":" + (now - 120_000)
                + ",\"place\":\"Far Away\"},\"geometry\":{\"coordinates\":[139.0,35.0,10.0]}}");
        // the Global setting (M6.5 anywhere) that registration stores
        com.dt.myshake.ui.data.Notification global = new com.dt.myshake.ui.data.Notification(
                0, "GLOBAL-012357", -1.0, new LatLng(0.0, 0.0), "Global", 6.5);
        global.setEnabled(true);
        NotificationNetwork.saveNotification(global).subscribe(); // stored as it subscribes, as the app does
        // An alert 10 s old, well inside the one-minute popup window that the second test crosses.
        Push.deliver("41", "messageType", "EewAlert", "sourceId", "ev1", "eventTime", String.valueOf(now - 10_000),
                "magnitude", "5.1", "place", "Berkeley", "latitude", "37.87", "longitude", "-122.26");
        // The global report refers to the server event nc100, so its row can open that event's
        // screens.
        Push.deliver("0", "messageType", "GlobalNotification", "sourceId", "nc100", "eventTime", String.valueOf(now - 120_000),
                "magnitude", "7.0", "place", "Far Away", "latitude", "35.0", "longitude", "139.0",
                "title", "M7.0 at Far Away", "body", "An earthquake");
        Push.deliver("0", "messageType", "GeneralMessage", "sentTime", String.valueOf(now - 60_000),
                "gcm.n.e", "1", "gcm.n.title", "Hello", "gcm.n.body", "World");

        // Notification 41 is the early warning alert delivered above.
        EarthquakeLogActivity log = openFromNotification(41);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        RecyclerView list = log.findViewById(R.id.listEarthquakes);
        // Waits until the report row exists below the top row and the activity's static
        // earthquakes list is filled.
        BackendRule.waitFor(() -> rowWith(list, "Far Away") > 0 && !EarthquakeLogActivity.earthquakes.isEmpty());
        int report = rowWith(list, "Far Away");
        // The ages are Berkeley 10 s, Hello 60 s and Far Away 120 s, so newest first puts them in
        // that order; row 0 holds none of them.
        assertTrue(0 < rowWith(list, "Berkeley") && rowWith(list, "Berkeley") < rowWith(list, "Hello")
                && rowWith(list, "Hello") < report);  // newest first

        list.getChildAt(report).performClick();
        // Robolectric records the started intent without launching the screen.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(EarthquakeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("nc100", details.getStringExtra("ARG_ID"));
        // the share button, which the adapter keeps hidden on report rows
        list.getChildAt(report).findViewById(R.id.shareYourExperienceBtn).performClick();
        Intent experience = shadowOf(app).getNextStartedActivity();
        assertEquals(ExperienceReportActivity.class.getName(), experience.getComponent().getClassName());
        assertEquals("nc100", experience.getStringExtra("ARG_ID"));
    }

    @Test
    public void alertOpenedMoreThanAMinuteAfterTheEvent_showsNoPopup() {
        // 61 s old is just past the one-minute window, so no popup window is created at all and
        // the latest popup is null.
        Push.deliver("43", "messageType", "EewAlert", "sourceId", "ev3",
                "eventTime", String.valueOf(System.currentTimeMillis() - 61_000),
                "magnitude", "5.1", "place", "Oakland", "latitude", "37.80", "longitude", "-122.27");

        openFromNotification(43);
        assertNull(shadowOf(app).getLatestPopupWindow());
    }
}
