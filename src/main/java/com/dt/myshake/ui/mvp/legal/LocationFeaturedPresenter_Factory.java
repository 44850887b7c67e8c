/*
 * Creates LocationFeaturedPresenter instances for injection: get() draws the preferences and
 * location provider values, passes them to the constructor, and then injects the
 * CompositeDisposable the presenter inherits from BasePresenter. Each get() call builds a separate
 * presenter, with one get() on each of the three providers.
 */
package com.dt.myshake.ui.mvp.legal;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class LocationFeaturedPresenter_Factory
    implements Factory<LocationFeaturedPresenter> {
  /**
   * The three providers are held for the factory's life and read again on every get().
   */
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<MyShakeLocationProvider> locationProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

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
    // Construction and member injection are separate steps; an instance from newInstance lacks its
    // CompositeDisposable until the next line sets it.
    LocationFeaturedPresenter instance = newInstance(prefsProvider.get(), locationProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider; the overload below keeps
   * Dagger providers unchanged.
   */
  public static LocationFeaturedPresenter_Factory create(
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider, 
      javax.inject.Provider<MyShakeLocationProvider> locationProvider, 
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_Factory(Providers.<SharedPreferencesProvider>asDaggerProvider(prefsProvider), Providers.<MyShakeLocationProvider>asDaggerProvider(locationProvider), Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  public static LocationFeaturedPresenter_Factory create(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<MyShakeLocationProvider> locationProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_Factory(prefsProvider, locationProvider, mCompositeDisposableProvider);
  }

  /**
   * Constructor call only, with no member injection; callers must set the CompositeDisposable
   * themselves.
   */
  public static LocationFeaturedPresenter newInstance(
      SharedPreferencesProvider prefs, MyShakeLocationProvider locationProvider) {
    return new LocationFeaturedPresenter(prefs, locationProvider);
  }
}
