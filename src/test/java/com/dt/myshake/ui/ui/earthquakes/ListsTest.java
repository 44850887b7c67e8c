/*
 * Drives home's earthquake list under Robolectric against the local backend that BackendRule
 * holds. Each test adds events to that server first, opens the list through home's list button,
 * and reads the rows back. openList returns the list fragment that sits in home's fragment
 * container. page picks the child fragment at the pager's current index, so a test reads the page
 * the user sees. Every load is asynchronous, so the test awaits it with BackendRule.waitFor on the
 * adapter's item count before comparing rows.
 */
package com.dt.myshake.ui.ui.earthquakes;

import static com.dt.myshake.testing.Quakes.event;
import static com.dt.myshake.testing.Quakes.openHome;
import static com.dt.myshake.testing.Quakes.places;
import static com.dt.myshake.testing.Quakes.row;
import static com.dt.myshake.testing.Quakes.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class ListsTest {
    /**
     * Each test adds its events to this rule's server before opening the list.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Event times are offsets back from this instant; e.g. now - 7_200_000 is two hours ago. The
     * offsets alone fix which event counts as newer.
     */
    private final long now = System.currentTimeMillis();

    /** Home switched to its list, as the list button does. */
    private static GeneralListMapFragment openList() {
        HomeActivity home = openHome();
        home.eq_list_button.performClick();
        // The click schedules the fragment change on the main looper. Idling runs it so
        // findFragmentById finds the list fragment; the cast fails if another fragment is still
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        return (GeneralListMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The page that the list's pager shows. */
    private static ListMapFragment page(GeneralListMapFragment list) {
        // Child fragments are taken by their order in the child manager, so this relies on that
        // order matching the pager positions.
        return (ListMapFragment) list.getChildFragmentManager().getFragments().get(list.pager.getCurrentItem());
    }


    @Test
    public void theListShowsTheCatalog_bookmarksRefreshesAndOpensDetails() throws Exception {
        // Ridgecrest, one hour ago, is newer than Berkeley, two hours ago, so Ridgecrest is
        // expected at row 0.
        backend.server.addEvents(event("nc1", 3.2, now - 7_200_000, 37.8, -122.2, "Berkeley, CA"));
        backend.server.addEvents(event("ci2", 4.4, now - 3_600_000, 35.7, -117.5, "12 km NNE of Ridgecrest, CA"));
        ListMapFragment recent = page(openList());
        BackendRule.waitFor(() -> recent.earthquakesList.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Ridgecrest, CA", "Berkeley, CA"), places(recent.earthquakesList)); // newest first

        // Row 1 is Berkeley. Checking its bookmark takes one click and no dialog.
        CheckBox bookmark = row(recent.earthquakesList, 1).findViewById(R.id.checkboxBookmarked);
        bookmark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) row(recent.earthquakesList, 1).findViewById(R.id.checkboxBookmarked)).isChecked());
        // Unchecking asks for confirmation; the positive button of the latest AlertDialog confirms
        // the removal.
        row(recent.earthquakesList, 1).findViewById(R.id.checkboxBookmarked).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CheckBox) row(recent.earthquakesList, 1).findViewById(R.id.checkboxBookmarked)).isChecked());
        // Bookmarks Ridgecrest at row 0 before the reload. Once Albany is added, Ridgecrest moves
        // to row 1, where the check is read afterwards.
        row(recent.earthquakesList, 0).findViewById(R.id.checkboxBookmarked).performClick();

        backend.server.addEvents(event("nc3", 2.8, now - 60_000, 37.9, -122.3, "3km SSW of Albany, CA"));
        // The refresh image reloads from the server, which now also holds the Albany event from a
        // minute ago.
        recent.refreshImage.performClick();
        BackendRule.waitFor(() -> recent.earthquakesList.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Albany, CA", "Ridgecrest, CA", "Berkeley, CA"), places(recent.earthquakesList));
        // the bookmark stays over the reload
        assertTrue(((CheckBox) row(recent.earthquakesList, 1).findViewById(R.id.checkboxBookmarked)).isChecked());
        // Berkeley was unbookmarked earlier and, now at row 2, stays unchecked.
        assertFalse(((CheckBox) row(recent.earthquakesList, 2).findViewById(R.id.checkboxBookmarked)).isChecked());

        // Clicking Ridgecrest's row records a started intent for the details screen, with the
        // event's catalog id ci2 in ARG_ID.
        row(recent.earthquakesList, 1).performClick();
        Intent details = started().get(0);
        assertEquals(EarthquakeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ci2", details.getStringExtra("ARG_ID"));
    }

    @Test
    public void theNearbyTabOpensOnceALocationIsDefined() throws Exception {
        backend.server.addEvents(event("nc1", 3.2, now - 7_200_000, 37.8, -122.2, "Berkeley, CA"));
        GeneralListMapFragment list = openList();

        // with location permission, the device's location services decide; without Play services
        // they are never found on, so the GPS settings prompt shows and the recent page stays
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Tab 1 is the nearby page. Selecting it with permissions granted brings up the settings
        // prompt and leaves the pager at index 0.
        list.tabLayout.getTabAt(1).select();
        // The prompt appears after asynchronous work, so the test waits for any dialog rather than
        // idling once.
        BackendRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(0, list.pager.getCurrentItem());
        ShadowDialog.getLatestDialog().dismiss();

        // without it, before the my-location button was ever used, the default place is taken
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        list.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // With the permissions denied, the pager does move to the nearby page at index 1.
        assertEquals(1, list.pager.getCurrentItem());
        ListMapFragment nearby = page(list);
        // Berkeley, CA is the only event and is listed on the nearby page, measured from the
        // default place.
        BackendRule.waitFor(() -> nearby.earthquakesList.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Berkeley, CA"), places(nearby.earthquakesList));
    }
}
