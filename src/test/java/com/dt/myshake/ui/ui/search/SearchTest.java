/*
 * Tests the place search that the home screen opens, with the Places client replaced by a shadow
 * that answers from a two-entry table. Clicking the home search view starts SearchActivity for a
 * result, and that intent is used to build the screen. Each text change triggers an autocomplete
 * request to the proxy client. The main looper is then idled so the replies reach the list and the
 * not-found text before the assertions. Picking a row makes a fetchPlace call keyed by the
 * prediction's id, and the screen finishes with that place's LatLng as its result.
 */
package com.dt.myshake.ui.ui.search;

import static com.dt.myshake.testing.Quakes.openHome;
import static com.dt.myshake.testing.Quakes.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import edu.berkeley.bsl.myshake.R;

/**
 * Place search asks Google's Places server, which is out of reach here: ShadowPlaces stands in
 * for it, answering from a small table of places (the app's own code runs as it would).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, SearchTest.ShadowPlaces.class},
        instrumentedPackages = {ShadowPlayServices.PACKAGE, "com.google.android.libraries.places.api"})
public class SearchTest {

    /** Stand-in for the Places server: predictions of the places whose name starts with the query. */
    @Implements(Places.class)
    public static class ShadowPlaces {
        /**
         * Both names start with "Ber", so "Ber" yields two predictions, "Berk" yields one and
         * "Zzz" yields none. Map.of gives no fixed iteration order, so the order of the rows is
         * not known until a query narrows them to one.
         */
        static final Map<String, LatLng> PLACES = Map.of("Berkeley", new LatLng(37.87, -122.27), "Bern", new LatLng(46.95, 7.45));

        @Implementation
        protected static PlacesClient createClient(Context context) {
            // The dynamic proxy answers only findAutocompletePredictions and fetchPlace. Any other
            // client method throws UnsupportedOperationException, so an unexpected call fails the
            // test instead of returning a silent null.
            return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[]{PlacesClient.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("findAutocompletePredictions")) {
                            String query = ((FindAutocompletePredictionsRequest) args[0]).getQuery();
                            List<AutocompletePrediction> found = new ArrayList<>();
                            for (String name : PLACES.keySet()) {
                                // Both sides are lowercased, so the query "ber" matches "Berkeley"
                                // as well as "Ber" does.
                                if (name.toLowerCase().startsWith(query.toLowerCase())) {
                                    // The place id given to the builder is the name itself, which
                                    // is why fetchPlace can use the requested id directly as the
                                    // key into PLACES.
                                    found.add(AutocompletePrediction.builder(name).setPrimaryText(name)
                                            .setSecondaryText("").setFullText(name).build());
                                }
                            }
                            // Tasks.forResult returns a task that is already complete, so the
                            // app's listeners get the response without any background wait.
                            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
                        } else if (method.getName().equals("fetchPlace")) {
                            // The id in the request is the name set as the prediction's place id,
                            // for example "Berkeley" gives 37.87, -122.27.
                            LatLng location = PLACES.get(((FetchPlaceRequest) args[0]).getPlaceId());
                            return Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder().setLocation(location).build()));
                        }
                        throw new UnsupportedOperationException(method.getName());
                    });
        }
    }

    @Test
    public void homeOpensSearch_aQuerySuggestsPlaces_andThePickedOneReturnsItsLocation() {
        HomeActivity home = openHome();
        home.findViewById(R.id.searchViewMap).performClick();
        // The click must start an activity for a result; the shadow hands back that request so its
        // intent, extras included, can build the real SearchActivity.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), asked.intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();

        search.searchEditText.setText("Ber");
        // Runs the work the text change posted to the main looper, so the adapter holds the
        // predictions before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, search.searchRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, search.noFoundTextView.getVisibility());

        // Narrowing to "Berk" leaves a single match, so row 0 is Berkeley whatever order the map
        // iterates in.
        search.searchEditText.setText("Berk");
        shadowOf(Looper.getMainLooper()).idle();
        View berkeley = row(search.searchRecyclerView, 0);
        assertEquals("Berkeley", ((TextView) berkeley.findViewById(R.id.search_item_primary)).getText().toString());
        berkeley.performClick();
        // Lets the fetchPlace reply be handled on the main looper, which sets the result and
        // finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // LatLng equality compares the coordinates, so the result must carry exactly Berkeley's
        // entry from PLACES.
        assertEquals(new LatLng(37.87, -122.27), result.getParcelableExtra(SearchActivity.LAT_LNG_RESULT));
    }

    @Test
    public void aQueryWithoutPlacesShowsTheNotFoundText_andAnEmptyQueryClearsEverything() {
        HomeActivity home = openHome();
        home.findViewById(R.id.searchViewMap).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();

        // Two queries are set before any idling, so the asserted state must come from the later
        // one, "Zzz", and not from the matches for "Ber".
        search.searchEditText.setText("Ber");
        search.searchEditText.setText("Zzz");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.noFoundTextView.getVisibility());
        assertEquals(0, search.searchRecyclerView.getAdapter().getItemCount());

        // An empty query hides the not-found text as well as leaving the list empty, unlike a
        // query that matches nothing.
        search.searchEditText.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.noFoundTextView.getVisibility());
        assertEquals(0, search.searchRecyclerView.getAdapter().getItemCount());
    }
}
