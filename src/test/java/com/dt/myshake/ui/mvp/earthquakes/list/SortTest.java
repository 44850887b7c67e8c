/*
 * Checks that the recent and nearby presenters' list formatting orders quakes by the "sort_prop"
 * preference: 0 gives newest first, 1 nearest first. ids() stores the preference, builds three
 * quakes with known times and positions, runs them through the given formatter and returns their
 * ids in output order. formatList() is called once per presenter, before either value is written.
 * So the functions must read the preference when applied, not when built.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.preference.PreferenceManager;

import com.dt.myshake.ui.data.Earthquake;

import io.reactivex.functions.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sort preference of the lists (the filter screen's Recent/Nearby toggle). Its nearest-first
 * order needs distances, which need the device's location: out of reach here (fused location is a
 * Play services host), so the rule is checked on the presenters' list formatting.
 */
@RunWith(RobolectricTestRunner.class)
public class SortTest {

    private static Earthquake quake(String id, long time, double lat, double lng) {
        Earthquake quake = new Earthquake();
        quake.setId(id);
        quake.setTime(time);
        quake.setLocation(lat, lng);
        // Every quake measures its distance from the same point. By distance the order is near-old
        // (37.8, -122.2), then mid-mid (38.5, -122.7), then far-new (35.7, -117.5). By time the
        // order is the reverse: 3000, 2000, 1000 from newest.
        Location here = new Location("test");
        here.setLatitude(37.87);
        here.setLongitude(-122.26);
        quake.setDistance(here);
        return quake;
    }

    private static List<String> ids(Function<List<Earthquake>, List<Earthquake>> format, int sort) throws Exception {
        // commit() writes synchronously, so the value is in place before format.apply reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("sort_prop", sort).commit();
        // A mutable list, so a formatter that sorts what it is given can do so.
        List<Earthquake> quakes = new ArrayList<>(Arrays.asList(
                quake("far-new", 3000, 35.7, -117.5), quake("near-old", 1000, 37.8, -122.2),
                quake("mid-mid", 2000, 38.5, -122.7)));
        List<String> ids = new ArrayList<>();
        for (Earthquake quake : format.apply(quakes)) ids.add(quake.getId());
        return ids;
    }

    @Test
    public void recentAndNearbyListsSortNewestFirst_orNearestFirstWhenTheNearbySortIsChosen() throws Exception {
        for (Function<List<Earthquake>, List<Earthquake>> format : List.of(
                new RecentEarthquakesPresenter(null).formatList(), new NearbyEarthquakesPresenter(null).formatList())) {
            // Newest first: far-new 3000, mid-mid 2000, near-old 1000; nearest first reverses that
            // order.
            assertEquals(List.of("far-new", "mid-mid", "near-old"), ids(format, 0));
            assertEquals(List.of("near-old", "mid-mid", "far-new"), ids(format, 1));
        }
    }
}
