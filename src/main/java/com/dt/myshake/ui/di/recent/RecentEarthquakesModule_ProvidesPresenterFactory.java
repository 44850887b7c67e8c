/*
 * Factory that produces the recent-earthquakes presenter. Each get call takes a MapModel from the
 * stored provider and passes it to RecentEarthquakesModule, which builds a new presenter every
 * time. One create overload adapts a javax.inject provider, and the other keeps a dagger provider
 * unchanged. get delegates to the static providesPresenter helper, so a null from the module is
 * always rejected.
 */
package com.dt.myshake.ui.di.recent;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecentEarthquakesModule_ProvidesPresenterFactory
    implements Factory<EarthquakesPresenter<ListContract.IEarthquakesListView>> {
  private final RecentEarthquakesModule module;

  private final Provider<MapModel> mapModelProvider;

  public RecentEarthquakesModule_ProvidesPresenterFactory(
      RecentEarthquakesModule module, Provider<MapModel> mapModelProvider) {
    this.module = module;
    this.mapModelProvider = mapModelProvider;
  }

  @Override
  public EarthquakesPresenter<ListContract.IEarthquakesListView> get() {
    return providesPresenter(module, mapModelProvider.get());
  }

  /**
   * Adapts the javax.inject provider so that the field stays dagger's Provider type.
   */
  public static RecentEarthquakesModule_ProvidesPresenterFactory create(
      RecentEarthquakesModule module, javax.inject.Provider<MapModel> mapModelProvider) {
    return new RecentEarthquakesModule_ProvidesPresenterFactory(
        module, Providers.asDaggerProvider(mapModelProvider));
  }

  public static RecentEarthquakesModule_ProvidesPresenterFactory create(
      RecentEarthquakesModule module, Provider<MapModel> mapModelProvider) {
    return new RecentEarthquakesModule_ProvidesPresenterFactory(module, mapModelProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static EarthquakesPresenter<ListContract.IEarthquakesListView> providesPresenter(
      RecentEarthquakesModule instance, MapModel model) {
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(model));
  }
}
