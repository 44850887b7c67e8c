/*
 * Checks the filter screen for home's recent list. A chosen minimum magnitude and time period are
 * saved and applied. Magnitudes are compared after rounding to one decimal, and events outside the
 * period drop out. Cancel keeps the filter but still saves the sort toggle. recentList opens home,
 * switches it to the list and waits until the recent page's adapter holds the expected number of
 * rows, which is how each test knows the catalog has loaded. drag sets a slider's progress,
 * leaving the screen's own listeners to turn the position into a value.
 */
package com.dt.myshake.ui.ui.earthquakes;

import static com.dt.myshake.testing.Quakes.event;
import static com.dt.myshake.testing.Quakes.open;
import static com.dt.myshake.testing.Quakes.openHome;
import static com.dt.myshake.testing.Quakes.places;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.data.Magnitude;
import com.dt.myshake.ui.data.TimePeriod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class FilterTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Read once per test instance, so each test's event times are relative to its own start.
     */
    private final long now = System.currentTimeMillis();
    private static final long DAY = 86_400_000L;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** The recent page of home's list, once it shows that many rows. */
    private static ListMapFragment recentList(int rows) throws Exception {
        HomeActivity home = openHome();
        home.eq_list_button.performClick();
        // Runs the main looper so the fragment switch caused by the tap is committed before the
        // fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GeneralListMapFragment list = (GeneralListMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The first child fragment of the list page is the recent page.
        ListMapFragment recent = (ListMapFragment) list.getChildFragmentManager().getFragments().get(0);
        BackendRule.waitFor(() -> recent.earthquakesList.getAdapter().getItemCount() == rows);
        return recent;
    }


    /** Drags a step slider of the filter screen to the step, as a user would. */
    private static void drag(FilterActivity filter, int seekBarId, int step, int steps) {
        SeekBar seekBar = filter.findViewById(seekBarId);
        // Spreads the steps evenly over the bar: progress = round(step × max / (steps − 1)). For
        // example, with max 100 and 5 steps, step 2 gives round(200 / 4) = 50.
        seekBar.setProgress((int) Math.round(step * (double) seekBar.getMax() / (steps - 1)));
    }

    @Test
    public void aChosenMagnitudeAndPeriodAreSaved_andTheListShowsOnlyMatchingEvents() throws Exception {
        backend.server.addEvents(event("a", 4.7, now - 3_600_000, 37.8, -122.2, "Berkeley, CA"));
        backend.server.addEvents(event("b", 3.0, now - 3_600_000, 37.9, -122.3, "Albany, CA"));
        backend.server.addEvents(event("c", 5.1, now - 2 * DAY, 35.7, -117.5, "Ridgecrest, CA"));
        // All three events show before any filter is chosen.
        ListMapFragment recent = recentList(3);

        recent.buttonFilterList.performClick();
        FilterActivity filter = open(FilterActivity.class);
        drag(filter, R.id.seekMagnitude, Magnitude.M_4_5.ordinal(), Magnitude.values().length);
        drag(filter, R.id.seekTimePeriod, TimePeriod.D_1.ordinal(), TimePeriod.values().length);
        filter.applyBt.performClick();
        assertTrue(filter.isFinishing());

        // Only a (M4.7, one hour old) passes: b is below 4.5, and c is two days old.
        BackendRule.waitFor(() -> recent.earthquakesList.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Berkeley, CA"), places(recent.earthquakesList));
        // Both choices are stored as strings, "4.5" and "1" for the chosen values.
        assertEquals("4.5", prefs.getString("MAGNITUDE_KEY", null));
        assertEquals("1", prefs.getString("TIME_PERIOD_KEY", null));
        recent.buttonFilterList.performClick();
        FilterActivity again = open(FilterActivity.class);
        assertEquals(Magnitude.M_4_5, again.magnitudeLayout.getValue());
        assertEquals(TimePeriod.D_1, again.timePeriodLayout.getValue());
    }

    @Test
    public void magnitudesAreComparedRoundedToOneDecimal_andOnlyEventsWithinThePeriodPass() throws Exception {
        // Stored with commit() before home opens, so the first load already filters.
        prefs.edit().putString("MAGNITUDE_KEY", "4.5").putString("TIME_PERIOD_KEY", "3").commit();
        // 4.46 rounds to 4.5 and passes; 4.44 rounds to 4.4 and is dropped.
        backend.server.addEvents(event("rounds-up", 4.46, now - 3_600_000, 37.8, -122.2, "Berkeley, CA"));
        backend.server.addEvents(event("rounds-down", 4.44, now - 3_600_000, 37.9, -122.3, "Albany, CA"));
        // The inside and outside events sit one minute either side of three days before now.
        backend.server.addEvents(event("inside", 6.0, now - 3 * DAY + 60_000, 35.7, -117.5, "Ridgecrest, CA"));
        backend.server.addEvents(event("outside", 6.0, now - 3 * DAY - 60_000, 36.0, -117.8, "Darwin, CA"));

        // Berkeley and Ridgecrest remain, since Albany rounds below 4.5 and Darwin is outside the
        // period.
        assertEquals(List.of("Berkeley, CA", "Ridgecrest, CA"), places(recentList(2).earthquakesList));
    }

    @Test
    public void cancelKeepsTheFilter_butTheSortChoiceIsSavedWhenToggled() throws Exception {
        backend.server.addEvents(event("a", 4.7, now - 3_600_000, 37.8, -122.2, "Berkeley, CA"));
        ListMapFragment recent = recentList(1);
        recent.buttonFilterList.performClick();
        FilterActivity filter = open(FilterActivity.class);

        // The sort toggle is saved at once, so cancel does not undo it.
        filter.findViewById(R.id.nearbyText).performClick();
        drag(filter, R.id.seekMagnitude, Magnitude.M_8_0.ordinal(), Magnitude.values().length);
        // The magnitude drag is discarded: the key is never written, and the list keeps its one
        // row.
        filter.btCancel.performClick();

        assertTrue(filter.isFinishing());
        assertEquals(1, prefs.getInt("sort_prop", 0));
        assertTrue(!prefs.contains("MAGNITUDE_KEY"));
        assertEquals(1, recent.earthquakesList.getAdapter().getItemCount());
    }
}
