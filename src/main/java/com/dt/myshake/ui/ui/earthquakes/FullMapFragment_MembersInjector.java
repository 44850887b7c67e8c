/*
 * Dagger member injector for FullMapFragment. It holds two providers and, on injectMembers, fills
 * the presenter inherited from LocationFeaturedFragment and then this class's own map presenter
 * field.
 */
package com.dt.myshake.ui.ui.earthquakes;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FullMapFragment_MembersInjector implements MembersInjector<FullMapFragment> {
  private final Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider;

  private final Provider<MapContract.IMapPresenter> mapPresenterProvider;

  public FullMapFragment_MembersInjector(
      Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider,
      Provider<MapContract.IMapPresenter> mapPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mapPresenterProvider = mapPresenterProvider;
  }

  public static MembersInjector<FullMapFragment> create(
      Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider,
      Provider<MapContract.IMapPresenter> mapPresenterProvider) {
    return new FullMapFragment_MembersInjector(presenterProvider, mapPresenterProvider);
  }

  /**
   * Overload for javax.inject providers; each is wrapped with Providers.asDaggerProvider before
   * construction.
   */
  public static MembersInjector<FullMapFragment> create(
      final javax.inject.Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider,
      final javax.inject.Provider<MapContract.IMapPresenter> mapPresenterProvider) {
    return new FullMapFragment_MembersInjector(
        Providers.asDaggerProvider(presenterProvider),
        Providers.asDaggerProvider(mapPresenterProvider));
  }

  @Override
  public void injectMembers(FullMapFragment instance) {
    // The inherited field is set first, then the subclass field; each get() returns whatever the
    // provider's binding supplies.
    LocationFeaturedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mapPresenterProvider.get());
  }

  public static void injectPresenter(FullMapFragment instance, MapContract.IMapPresenter presenter) {
    // Writes the field directly, which is why presenter is not private in FullMapFragment.
    instance.presenter = presenter;
  }
}
