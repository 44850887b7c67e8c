/*
 * Dagger factory that builds a MapPresenter. get() first calls the constructor with the model and
 * preferences, then sets the CompositeDisposable field declared in BasePresenter, so the instance
 * is complete only after both steps.
 */
package com.dt.myshake.ui.mvp.earthquakes.map;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Each provider is asked for a value on every get() call; whether that value is new or shared
 * depends on its binding.
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<MapContract.IMapModel> mapModelProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public MapPresenter_Factory(
      Provider<MapContract.IMapModel> mapModelProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mapModelProvider = mapModelProvider;
    this.prefsProvider = prefsProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public MapPresenter get() {
    MapPresenter instance = newInstance(mapModelProvider.get(), prefsProvider.get());
    // Member injection must follow construction because it writes to a field of the instance that
    // was just built.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers, which are wrapped into Dagger providers before use.
   */
  public static MapPresenter_Factory create(
      javax.inject.Provider<MapContract.IMapModel> mapModelProvider,
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MapPresenter_Factory(
        Providers.asDaggerProvider(mapModelProvider),
        Providers.asDaggerProvider(prefsProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static MapPresenter_Factory create(
      Provider<MapContract.IMapModel> mapModelProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MapPresenter_Factory(mapModelProvider, prefsProvider, mCompositeDisposableProvider);
  }

  /**
   * Calls the constructor with no member injection, so mCompositeDisposable is still unset on the
   * result.
   */
  public static MapPresenter newInstance(MapContract.IMapModel model,
      SharedPreferencesProvider prefs) {
    return new MapPresenter(model, prefs);
  }
}
