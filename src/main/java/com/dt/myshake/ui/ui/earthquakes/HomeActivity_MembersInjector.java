/*
 * Fills the presenter and locationFeaturedPresenter fields of a HomeActivity by taking one object
 * from each of two providers and assigning it directly. Callers build it through either create
 * overload and then call injectMembers once the activity exists. The static inject methods let a
 * caller set a single field with an instance it already holds.
 */
package com.dt.myshake.ui.ui.earthquakes;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<EarthquakesContract.IHomePresenter> presenterProvider;

  private final Provider<EarthquakesContract.ILocationFeaturedPresenter>
      locationFeaturedPresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<EarthquakesContract.IHomePresenter> presenterProvider,
      Provider<EarthquakesContract.ILocationFeaturedPresenter> locationFeaturedPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.locationFeaturedPresenterProvider = locationFeaturedPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<EarthquakesContract.IHomePresenter> presenterProvider,
      Provider<EarthquakesContract.ILocationFeaturedPresenter> locationFeaturedPresenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider, locationFeaturedPresenterProvider);
  }

  /**
   * Wraps the javax.inject providers with Providers.asDaggerProvider, so both overloads end in the
   * same constructor.
   */
  public static MembersInjector<HomeActivity> create(
      javax.inject.Provider<EarthquakesContract.IHomePresenter> presenterProvider,
      javax.inject.Provider<EarthquakesContract.ILocationFeaturedPresenter>
          locationFeaturedPresenterProvider) {
    return new HomeActivity_MembersInjector(
        Providers.asDaggerProvider(presenterProvider),
        Providers.asDaggerProvider(locationFeaturedPresenterProvider));
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // get() is called on every injectMembers call. Whether the activity shares a presenter with
    // other objects depends on how each provider was configured.
    injectPresenter(instance, presenterProvider.get());
    injectLocationFeaturedPresenter(instance, locationFeaturedPresenterProvider.get());
  }

  public static void injectPresenter(
      HomeActivity instance, EarthquakesContract.IHomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocationFeaturedPresenter(
      HomeActivity instance,
      EarthquakesContract.ILocationFeaturedPresenter locationFeaturedPresenter) {
    instance.locationFeaturedPresenter = locationFeaturedPresenter;
  }
}
