/*
 * Checks the earthquake details screen against the local backend: the event's place, magnitude,
 * depth, distance and time, the tallies of the server's experience reports, and the share
 * controls. report posts reports directly to the server over HTTP, so the screen's tallies come
 * only from what it loads. detailsFromNearby reaches the screen through home and the nearby list,
 * as a user does. The last test starts the screen with an id alone, once with an id the catalog
 * holds and once with one it does not.
 */
package com.dt.myshake.ui.ui.eq_details;

import static com.dt.myshake.testing.Quakes.event;
import static com.dt.myshake.testing.Quakes.open;
import static com.dt.myshake.testing.Quakes.openHome;
import static com.dt.myshake.testing.Quakes.row;
import static com.dt.myshake.testing.Quakes.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.earthquakes.NearbyEarthquakesActivity;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;
import com.dt.myshake.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import edu.berkeley.bsl.myshake.R;

/**
 * The details screen's map (EqDetailsMapView: hexagons of the reports, the shake map) needs Play
 * services and never becomes ready here; the event's facts and the report summaries run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class DetailsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Used to read this device's default id and the server_error string, and to start details by
     * id.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final long now = System.currentTimeMillis();

    /** An experience report as the report screen posts it to the server (-1: not answered). */
    private static void report(String deviceId, String catalogId, int shaking, int building, int road) throws Exception {
        // Posts to port 8089 on localhost. The response-code check below fails the test if the
        // server does not accept the report.
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:8089/mas/experienceReports").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // setDoOutput(true) allows a request body. The stream is closed before getResponseCode,
        // which sends the request and reads the reply.
        try (OutputStream out = post.getOutputStream()) {
            // The JSON is built by hand with each answer as a plain integer; -1 marks an
            // unanswered question. The experience location is the same for every report.
            out.write(("{\"deviceId\":\"" + deviceId + "\",\"catalogId\":\"" + catalogId + "\",\"shakingScale\":" + shaking
                    + ",\"buildingDamage\":" + building + ",\"roadDamage\":" + road
                    + ",\"experienceLocation\":{\"latitude\":37.85,\"longitude\":-122.25}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    /** The details of the first event of the nearby list, which home's felt-shaking button opens. */
    private static EarthquakeDetailsActivity detailsFromNearby() throws Exception {
        openHome().findViewById(R.id.buttonFeltShaking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The nearby activity is taken from the recorded starts, and its list is looked up by view
        // id.
        RecyclerView list = open(NearbyEarthquakesActivity.class).findViewById(R.id.recyclerNearbyEarthquakes);
        BackendRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Each test here adds a single event near the default place, so row 0 is that event.
        row(list, 0).performClick();
        return open(EarthquakeDetailsActivity.class);
    }

    @Test
    public void detailsShowTheEventAndTheReportsTheServerHolds_andShareOpensTheReport() throws Exception {
        backend.server.addEvents(event("nc1", 3.6, now - 3_600_000, 37.8, -122.2, "5 km NE of Oakland, CA"));
        report("device-a", "nc1", 2, 0, 3);
        report("device-b", "nc1", 4, 1, -1);
        report("device-c", "nc1", 7, -1, 5);
        // This fourth report is for another catalog id. The count of 3 awaited below shows it is
        // not tallied for nc1.
        report("device-d", "other", 1, 1, 1);
        EarthquakeDetailsActivity details = detailsFromNearby();
        // The report count and the place text are loaded asynchronously, so the wait covers both.
        BackendRule.waitFor(() -> details.tvReports.getText().toString().equals("3") && details.textLocation.length() > 0);

        // The place is shown without the "5 km NE of" part of the catalog title.
        assertEquals("Oakland, CA", details.textLocation.getText().toString());
        assertEquals("3.6  magnitude", details.ivMagnitude.getContentDescription().toString());
        assertEquals("5.3 mi deep", details.textDepth.getText().toString()); // 8.5 km
        assertEquals("6 miles away", details.textDistance.getText().toString()); // from the default place
        assertEquals(View.VISIBLE, details.textDistance.getVisibility());
        assertTrue(details.textTime.length() > 0);
        // Traced from the three nc1 answers: shaking 2 counts as moderate, and both 4 and 7 count
        // as severe.
        assertEquals("Shaking strength: 0 no shaking, 0 light, 1 moderate, 0 strong, 2 severe",
                details.shakingChart.getContentDescription().toString());
        // Building answers 0 and 1 count as no damage and minor; the -1 answer appears in no
        // bucket.
        assertEquals("building damage: 1 no damage, 1 minor, 0 substantial, 0 destroyed",
                details.buildingDamageChart.getContentDescription().toString());
        // Road answers 3 and 5 both count as destroyed; the -1 answer is left out.
        assertEquals("road damage: 0 no damage, 0 minor, 0 substantial, 2 destroyed",
                details.roadDamageChart.getContentDescription().toString());

        details.shareExperienceButton.performClick();
        // Share starts the report screen with the event's id in ARG_ID.
        Intent report = started().get(0);
        assertEquals(ExperienceReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("nc1", report.getStringExtra("ARG_ID"));
    }

    @Test
    public void aDeviceThatHasReportedIsNotOfferedToShareAgain() throws Exception {
        backend.server.addEvents(event("nc1", 3.6, now - 3_600_000, 37.8, -122.2, "Oakland, CA"));
        // The report is filed under this device's own default id, so the screen finds this device
        // among the reporters.
        report(Utils.getDefaultDeviceUuid(app), "nc1", 1, 0, 0);
        EarthquakeDetailsActivity details = detailsFromNearby();
        BackendRule.waitFor(() -> details.tvReports.getText().toString().equals("1"));

        // Because this device has reported, the share button is gone and the view-report control
        // is shown instead.
        assertEquals(View.GONE, details.shareExperienceButton.getVisibility());
        assertEquals(View.VISIBLE, details.viewReport.getVisibility());
    }

    @Test
    public void openedByIdAlone_theEventIsFoundInTheCatalog_andAnUnknownIdShowsTheServerError() throws Exception {
        backend.server.addEvents(event("nc1", 3.6, now - 7_200_000, 37.8, -122.2, "Oakland, CA"));
        backend.server.addEvents(event("ci9", 4.1, now - 3_600_000, 35.7, -117.5, "Ridgecrest, CA"));

        // as the earthquake log opens an entry that it has not matched to a listed event
        EarthquakeDetailsActivity.start(app, "nc1", null);
        EarthquakeDetailsActivity found = open(EarthquakeDetailsActivity.class);
        BackendRule.waitFor(() -> found.textLocation.length() > 0);
        assertEquals("Oakland, CA", found.textLocation.getText().toString());

        // No added event has the id us7, so the lookup fails. The screen shows the server_error
        // toast and leaves the place empty.
        EarthquakeDetailsActivity.start(app, "us7", null);
        EarthquakeDetailsActivity unknown = open(EarthquakeDetailsActivity.class);
        BackendRule.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, unknown.textLocation.length());
    }
}
