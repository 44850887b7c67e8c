/*
 * Builds MapModel instances for Dagger by holding one provider for each constructor dependency.
 * get asks each provider for its current value and passes the three to newInstance, so every call
 * constructs a new MapModel.
 */
package com.dt.myshake.ui.mvp.earthquakes.map;

import com.dt.myshake.ui.mvp.filter.FilterContract;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MapModel_Factory implements Factory<MapModel> {
  private final Provider<FilterContract.IFilterModel> filterModelProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<MyShakeLocationProvider> locationProvider;

  public MapModel_Factory(
      Provider<FilterContract.IFilterModel> filterModelProvider,
      Provider<ApiService> apiProvider,
      Provider<MyShakeLocationProvider> locationProvider) {
    this.filterModelProvider = filterModelProvider;
    this.apiProvider = apiProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public MapModel get() {
    // Dependencies are fetched from the providers at the moment get is called, not when the
    // factory is created.
    return newInstance(filterModelProvider.get(), apiProvider.get(), locationProvider.get());
  }

  /**
   * This overload accepts javax.inject providers and wraps each with Providers.asDaggerProvider,
   * so both provider types end up in the same constructor.
   */
  public static MapModel_Factory create(
      javax.inject.Provider<FilterContract.IFilterModel> filterModelProvider,
      javax.inject.Provider<ApiService> apiProvider,
      javax.inject.Provider<MyShakeLocationProvider> locationProvider) {
    return new MapModel_Factory(
        Providers.asDaggerProvider(filterModelProvider),
        Providers.asDaggerProvider(apiProvider),
        Providers.asDaggerProvider(locationProvider));
  }

  /**
   * Takes Dagger's own Provider type directly, so no wrapping is needed.
   */
  public static MapModel_Factory create(
      Provider<FilterContract.IFilterModel> filterModelProvider,
      Provider<ApiService> apiProvider,
      Provider<MyShakeLocationProvider> locationProvider) {
    return new MapModel_Factory(filterModelProvider, apiProvider, locationProvider);
  }

  /**
   * Constructs a MapModel straight from ready dependencies, with no providers involved.
   */
  public static MapModel newInstance(
      FilterContract.IFilterModel filterModel, ApiService api, MyShakeLocationProvider locationProvider) {
    return new MapModel(filterModel, api, locationProvider);
  }
}
