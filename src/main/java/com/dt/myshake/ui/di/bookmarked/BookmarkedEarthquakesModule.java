/*
 * Binds the list-view earthquakes presenter to a BookmarkedEarthquakesPresenter built from the
 * MapModel. Because of BookmarkedFragmentScope, one presenter is shared within each scoped
 * subcomponent instance.
 */
package com.dt.myshake.ui.di.bookmarked;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.BookmarkedEarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel;

import dagger.Provides;

@dagger.Module
public class BookmarkedEarthquakesModule {

    @BookmarkedFragmentScope
    @Provides
    EarthquakesPresenter<ListContract.IEarthquakesListView> providesPresenter(MapModel model) {
        return new BookmarkedEarthquakesPresenter(model);
    }
}
