/*
 * Checks the felt-shaking list that home's felt-shaking button opens, which measures distance from
 * the default place named in the class comment. openNearby clicks the button, runs the main
 * looper, and takes the activity from the helper's recorded starts. Each test then waits on the
 * list's adapter or on the empty page before asserting. The first test follows a row through the
 * details screen to the report intent. The second adds only events that are expected to be left
 * out, and checks the empty page and its report button.
 */
package com.dt.myshake.ui.ui.earthquakes;

import static com.dt.myshake.testing.Quakes.event;
import static com.dt.myshake.testing.Quakes.open;
import static com.dt.myshake.testing.Quakes.openHome;
import static com.dt.myshake.testing.Quakes.places;
import static com.dt.myshake.testing.Quakes.row;
import static com.dt.myshake.testing.Quakes.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import edu.berkeley.bsl.myshake.R;

/**
 * The nearby list measures from the device's last known location; fused location needs Play
 * services, so here it measures from the app's default place (Berkeley, 37.87, -122.26).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class NearbyTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final long now = System.currentTimeMillis();
    /**
     * One day in milliseconds; 15 * DAY places the old event fifteen days back.
     */
    private static final long DAY = 86_400_000L;

    /** The nearby list, opened by home's felt-shaking button. */
    private static NearbyEarthquakesActivity openNearby() {
        openHome().feltShakingBt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return open(NearbyEarthquakesActivity.class);
    }


    @Test
    public void theNearbyListShowsTheEventsFeltHere_andOpensTheReportOfTheChosenOne() throws Exception {
        backend.server.addEvents(event("near", 3.0, now - 7_200_000, 37.8, -122.2, "Oakland, CA"));
        backend.server.addEvents(event("far-strong", 5.0, now - 3_600_000, 35.7, -117.5, "Ridgecrest, CA"));
        // far-weak is close to far-strong and of the same age, yet only far-strong is expected.
        // For these distant events, the magnitude decides which one is listed.
        backend.server.addEvents(event("far-weak", 4.0, now - 3_600_000, 35.8, -117.6, "Trona, CA"));
        NearbyEarthquakesActivity nearby = openNearby();
        // Waits until the adapter holds a row. The expected order then puts Ridgecrest, one hour
        // ago, before Oakland, two hours ago.
        BackendRule.waitFor(() -> nearby.earthquakes.getAdapter().getItemCount() > 0);
        assertEquals(List.of("Ridgecrest, CA", "Oakland, CA"), places(nearby.earthquakes));

        // Row 1 is Oakland with id near, so the report intent must carry that id.
        row(nearby.earthquakes, 1).performClick();
        EarthquakeDetailsActivity details = open(EarthquakeDetailsActivity.class);
        // The test waits for the details screen to show its share button before clicking it.
        BackendRule.waitFor(() -> details.findViewById(R.id.shareYourExperienceBtn).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.shareYourExperienceBtn).performClick();
        Intent report = started().get(0);
        assertEquals(ExperienceReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("near", report.getStringExtra("ARG_ID"));
        // ARG_JSON carries the event as JSON, and its title field holds the place text.
        assertTrue(report.getStringExtra("ARG_JSON").contains("\"title\":\"Oakland, CA\""));
    }

    @Test
    public void weakOldAndFarEventsAreLeftOut_andWithNoneTheEmptyPageOffersAReport() throws Exception {
        // weak sits at the default place itself but has magnitude 2.4. old is 4.0 but fifteen days
        // back. far shares the default longitude, about one degree of latitude north.
        backend.server.addEvents(event("weak", 2.4, now - 3_600_000, 37.87, -122.26, "Berkeley, CA"));
        backend.server.addEvents(event("old", 4.0, now - 15 * DAY, 37.87, -122.26, "Berkeley, CA"));
        backend.server.addEvents(event("far", 3.0, now - 3_600_000, 38.8, -122.26, "Clearlake, CA")); // about 103 km, above 3^4
        NearbyEarthquakesActivity nearby = openNearby();
        // Once loading leaves nothing to show, the empty page becomes visible and the list is set
        // to GONE.
        BackendRule.waitFor(() -> nearby.emptyPage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nearby.earthquakes.getVisibility());

        nearby.shareExperienceButton.performClick();
        Intent report = started().get(0);
        assertEquals(ExperienceReportActivity.class.getName(), report.getComponent().getClassName());
        // The empty page's button starts the report with no event, so the intent has no ARG_ID.
        assertNull(report.getStringExtra("ARG_ID"));
    }
}
