/*
 * Presenter that reuses the EarthquakesPresenter machinery for the bookmarked list. It supplies a
 * formatList function that keeps only bookmarked quakes and orders them by distance.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookmarkedEarthquakesPresenter extends EarthquakesPresenter<ListContract.IEarthquakesListView> {

    public BookmarkedEarthquakesPresenter(MapContract.IMapModel mapModel) {
        super(mapModel);
    }

    @Override
    protected Function<List<Earthquake>, List<Earthquake>> formatList() {
        return new Function<List<Earthquake>, List<Earthquake>>() {
            @Override
            public List<Earthquake> apply(List<Earthquake> earthquakes) throws Exception {
                // Filters into a new list, so the input list is not modified. An input with no
                // bookmarked entries, or an empty input, yields an empty list.
                List<Earthquake> bookmarked = new ArrayList<>(earthquakes.size());
                for (Earthquake earthquake : earthquakes) {
                    if (earthquake.isBookmarked()) {
                        bookmarked.add(earthquake);
                    }
                }
                // Sorts ascending by distance, nearest first: distances 30, 5 and 12 come out as
                // 5, 12, 30. Entries with equal distance keep their filtered order because
                // Collections.sort is stable.
                Collections.sort(bookmarked, new Comparator<Earthquake>() {

                    @Override
                    public int compare(Earthquake o1, Earthquake o2) {
                        return ((Integer) o1.getDistance()).compareTo(o2.getDistance());
                    }
                });
                return bookmarked;
            }
        };
    }
}
