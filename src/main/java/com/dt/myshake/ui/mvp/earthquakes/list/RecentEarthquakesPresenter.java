/*
 * Supplies EarthquakesPresenter with a formatter that sorts the list in place, in the same order
 * as NearbyEarthquakesPresenter. When the sort_prop preference is 0 or missing, the newest
 * earthquake comes first. Any other value sorts by ascending distance, and the same list object is
 * returned.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import android.preference.PreferenceManager;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RecentEarthquakesPresenter extends EarthquakesPresenter<ListContract.IEarthquakesListView> {
    public RecentEarthquakesPresenter(MapContract.IMapModel model) {
        super(model);
    }


    @Override
    protected Function<List<Earthquake>, List<Earthquake>> formatList() {
        return new Function<List<Earthquake>, List<Earthquake>>() {
            @Override public List<Earthquake> apply(List<Earthquake> earthquakes) throws Exception {
                Collections.sort(earthquakes, new Comparator<Earthquake>() {
                    @Override
                    public int compare(Earthquake e1, Earthquake e2) {
                        // The preference is read on each comparison. The newest-first order comes
                        // from comparing e2's time with e1's; for example, time 2000 precedes time
                        // 1000.
                        if (PreferenceManager.getDefaultSharedPreferences(App.getContext())
                                .getInt("sort_prop", 0) == 0) {
                            return new Date(e2.getTime())
                                    .compareTo(new Date(e1.getTime()));

                        }

                        // The non-zero preference case orders by distance, so distance 3 precedes
                        // distance 8.
                        return Integer.valueOf(e1.getDistance()).compareTo(e2.getDistance());
                    }
                });
                return earthquakes;
            }
        };
    }
}
