/*
 * Checks the My Data screen opened from the drawer: its start date, the counts it reads from the
 * UI database's log, and the totals it gets from the backend's statistics. The first test seeds
 * both the log and the server. The second stops the server and holds a silent socket open, so the
 * screen must open without an answer. It then closes the socket so the request fails and every
 * count falls back to zero.
 */
package com.dt.myshake.ui.ui.my_data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowPlayServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Calendar;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class MyDataActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A row of the UI database's log, as the push and report paths write it. */
    private void logged(String sourceType) {
        // Each row's event id appends System.nanoTime() to the type, so repeated calls insert
        // distinct ids.
        DatabaseManager.getInstance(app).openUI(true).execSQL(
                "INSERT INTO mylog_table (event_id, source_type, event_time) VALUES (?,?,?)",
                new Object[]{sourceType + System.nanoTime(), sourceType, System.currentTimeMillis()});
    }

    private static String event(String id) {
        // Builds one minimal event with an id, magnitude, time and coordinates, the only fields
        // the server's event list is given here.
        return "{\"id\":\"" + id + "\",\"properties\":{\"mag\":4.1,\"time\":1700000000000},"
                + "\"geometry\":{\"coordinates\":[-122.2,37.8,8.0]}}";
    }

    @Test
    public void drawerOpensMyData_withStartDateLoggedCountsAndNetworkTotals() throws Exception {
        // Only the month and year of the start date matter to the text checked below.
        Calendar march2015 = Calendar.getInstance();
        march2015.set(2015, Calendar.MARCH, 10);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("start_date", march2015.getTimeInMillis()).apply();
        // Two alerts, one report and one notification are logged; the checks expect 2 logged
        // events and 1 report, so the notification row counts in neither.
        logged("TYPE_ALERT");
        logged("TYPE_ALERT");
        logged("TYPE_REPORT");
        logged("TYPE_NOTIFICATION");
        // Two events at the server give a detected-quakes total of 2.
        backend.server.addEvents(event("nc1"));
        backend.server.addEvents(event("nc2"));

        MyDataActivity screen = Screens.fromDrawer(3, MyDataActivity.class);
        // The local counts and the server totals both load in the background, so the test waits
        // for one of each.
        BackendRule.waitFor(() -> screen.eventLoggedText.length() > 0 && screen.totalQuakesDetectedText.length() > 0);

        assertEquals("Contributing since Mar 2015", screen.myStartDateText.getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
        assertEquals("2", screen.eventLoggedText.getText().toString());
        assertEquals("1", screen.eventReportsText.getText().toString());
        assertEquals("2", screen.totalQuakesDetectedText.getText().toString());
        assertEquals("0", screen.totalExperienceReportsText.getText().toString());
    }

    @Test
    public void withTheServerSilentThenDownAndNothingLogged_theScreenOpens_andTheCountsShowZero() throws Exception {
        backend.server.stop();
        MyDataActivity screen;
        // With the server stopped, this socket listens on loopback port 8089 but never answers, so
        // a connection to it opens and then waits.
        try (ServerSocket silent = new ServerSocket(8089, 50, InetAddress.getLoopbackAddress())) {
            screen = Screens.fromDrawer(3, MyDataActivity.class);
            assertEquals("", screen.totalUsersText.getText().toString()); // the screen waits for no answer
        }
        TextView logged = screen.eventLoggedText, users = screen.totalUsersText;
        // Closing the socket at the end of the try block makes the pending request fail, after
        // which the counts are filled.
        BackendRule.waitFor(() -> logged.length() > 0 && users.length() > 0);

        // the cleared counts are filled: by the empty log and by the empty answer that a failed
        // statistics request falls back to
        assertEquals("0", screen.eventLoggedText.getText().toString());
        assertEquals("0", screen.eventReportsText.getText().toString());
        assertEquals("0", screen.totalUsersText.getText().toString());
        assertEquals("0", screen.totalQuakesDetectedText.getText().toString());
        assertEquals("0", screen.totalExperienceReportsText.getText().toString());
    }
}
