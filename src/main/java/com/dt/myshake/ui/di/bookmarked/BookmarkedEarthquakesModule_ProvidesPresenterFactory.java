/*
 * Produces the bookmarked-earthquakes presenter. get() takes a MapModel from the stored provider
 * and hands it to BookmarkedEarthquakesModule.providesPresenter. If the module returns null, that
 * call fails with a NullPointerException. The factory keeps no instance, so each get() call builds
 * a new presenter.
 */
package com.dt.myshake.ui.di.bookmarked;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookmarkedEarthquakesModule_ProvidesPresenterFactory
        implements Factory<EarthquakesPresenter<ListContract.IEarthquakesListView>> {
    private final BookmarkedEarthquakesModule module;

    private final Provider<MapModel> mapModelProvider;

    public BookmarkedEarthquakesModule_ProvidesPresenterFactory(
            BookmarkedEarthquakesModule module, Provider<MapModel> mapModelProvider) {
        this.module = module;
        this.mapModelProvider = mapModelProvider;
    }

    @Override
    public EarthquakesPresenter<ListContract.IEarthquakesListView> get() {
        return providesPresenter(module, mapModelProvider.get());
    }

    /**
     * Overload for javax.inject.Provider callers; the provider is wrapped by
     * Providers.asDaggerProvider before it is stored.
     */
    public static BookmarkedEarthquakesModule_ProvidesPresenterFactory create(
            BookmarkedEarthquakesModule module, javax.inject.Provider<MapModel> mapModelProvider) {
        return new BookmarkedEarthquakesModule_ProvidesPresenterFactory(
                module, Providers.asDaggerProvider(mapModelProvider));
    }

    public static BookmarkedEarthquakesModule_ProvidesPresenterFactory create(
            BookmarkedEarthquakesModule module, Provider<MapModel> mapModelProvider) {
        return new BookmarkedEarthquakesModule_ProvidesPresenterFactory(module, mapModelProvider);
    }

    /**
     * Static entry point that calls the module method directly with a MapModel already in hand,
     * applying the same null check as get().
     */
    public static EarthquakesPresenter<ListContract.IEarthquakesListView> providesPresenter(
            BookmarkedEarthquakesModule instance, MapModel mapModel) {
        return Preconditions.checkNotNullFromProvides(instance.providesPresenter(mapModel));
    }
}
