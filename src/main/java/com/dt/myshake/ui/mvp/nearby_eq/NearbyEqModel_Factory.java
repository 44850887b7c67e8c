/*
 * Creates NearbyEqModel instances for the dependency graph. It holds one provider for the location
 * source and one for the API service, and asks both afresh on each get() call. Whether instances
 * are shared therefore depends on those providers.
 */
package com.dt.myshake.ui.mvp.nearby_eq;

import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NearbyEqModel_Factory implements Factory<NearbyEqModel> {
  private final Provider<MyShakeLocationProvider> locationProvider;

  private final Provider<ApiService> apiProvider;

  public NearbyEqModel_Factory(
      Provider<MyShakeLocationProvider> locationProvider, Provider<ApiService> apiProvider) {
    this.locationProvider = locationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NearbyEqModel get() {
    return newInstance(locationProvider.get(), apiProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so both create overloads build
   * the same factory type.
   */
  public static NearbyEqModel_Factory create(
      javax.inject.Provider<MyShakeLocationProvider> locationProvider,
      javax.inject.Provider<ApiService> apiProvider) {
    return new NearbyEqModel_Factory(
        Providers.asDaggerProvider(locationProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static NearbyEqModel_Factory create(
      Provider<MyShakeLocationProvider> locationProvider, Provider<ApiService> apiProvider) {
    return new NearbyEqModel_Factory(locationProvider, apiProvider);
  }

  /**
   * Constructs the model directly from already resolved dependencies, with no provider lookup.
   */
  public static NearbyEqModel newInstance(
      MyShakeLocationProvider locationProvider, ApiService api) {
    return new NearbyEqModel(locationProvider, api);
  }
}
