/*
 * Declares the roles of the nearby-earthquakes screen. The view reuses the earthquake list view.
 * The presenter is attached and detached, loads earthquakes, and adds or removes bookmarks by name
 * and position. The model returns the filtered list as one asynchronous result.
 */
package com.dt.myshake.ui.mvp.nearby_eq;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;

import io.reactivex.Single;

import java.util.List;

public interface NearbyEqContract {

    interface NearbyEqView extends ListContract.IEarthquakesListView {

    }

    interface INearbyEqPresenter {
        void attachView(NearbyEqView view);

        void detachView();

        void loadEarthquakes();

        void addBookmark(String name, int position);

        void removeBookmark(String name, int position);
    }

    interface INearbyEqModel {
        Single<List<Earthquake>> loadNearbyEq();
    }
}
