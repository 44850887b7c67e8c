/*
 * Creates LocationFeaturedPresenter instances. get reads the preferences and location providers
 * for the constructor, then sets the subscription container through the base presenter's static
 * injector, so each call returns a new presenter with all three dependencies in place. The first
 * create overload wraps javax providers into the injector's own provider type; the second takes
 * those directly.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class LocationFeaturedPresenter_Factory implements Factory<LocationFeaturedPresenter> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<MyShakeLocationProvider> locationProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Only stores the providers; nothing is fetched until get, so each presenter gets its
   * dependencies when it is built.
   */
  public LocationFeaturedPresenter_Factory(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<MyShakeLocationProvider> locationProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.prefsProvider = prefsProvider;
    this.locationProvider = locationProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public LocationFeaturedPresenter get() {
    LocationFeaturedPresenter instance = newInstance(prefsProvider.get(), locationProvider.get());
    // Must follow construction, because the container is a field set after the constructor
    // returns, not an argument passed to it.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance,
        mCompositeDisposableProvider.get());
    return instance;
  }

  public static LocationFeaturedPresenter_Factory create(
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider,
      javax.inject.Provider<MyShakeLocationProvider> locationProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_Factory(
        Providers.<SharedPreferencesProvider>asDaggerProvider(prefsProvider),
        Providers.<MyShakeLocationProvider>asDaggerProvider(locationProvider),
        Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  public static LocationFeaturedPresenter_Factory create(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<MyShakeLocationProvider> locationProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_Factory(prefsProvider, locationProvider,
        mCompositeDisposableProvider);
  }

  /**
   * The presenter built here has no container until the caller sets one, so addSubscription
   * ignores subscriptions until then.
   */
  public static LocationFeaturedPresenter newInstance(SharedPreferencesProvider prefs,
      MyShakeLocationProvider locationProvider) {
    return new LocationFeaturedPresenter(prefs, locationProvider);
  }
}
