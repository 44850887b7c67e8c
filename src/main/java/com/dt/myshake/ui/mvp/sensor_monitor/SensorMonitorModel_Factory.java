/*
 * Dagger factory that builds a SensorMonitorModel from a location provider and an ApiService. Each
 * get() call pulls both dependencies from their providers and constructs a new model through
 * newInstance. The create overloads differ only in provider type: javax.inject providers are
 * wrapped with Providers.asDaggerProvider first.
 */
package com.dt.myshake.ui.mvp.sensor_monitor;

import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SensorMonitorModel_Factory implements Factory<SensorMonitorModel> {
  private final Provider<MyShakeLocationProvider> locationProvider;

  private final Provider<ApiService> apiProvider;

  public SensorMonitorModel_Factory(
      Provider<MyShakeLocationProvider> locationProvider, Provider<ApiService> apiProvider) {
    this.locationProvider = locationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SensorMonitorModel get() {
    return newInstance(locationProvider.get(), apiProvider.get());
  }

  public static SensorMonitorModel_Factory create(
      javax.inject.Provider<MyShakeLocationProvider> locationProvider,
      javax.inject.Provider<ApiService> apiProvider) {
    return new SensorMonitorModel_Factory(
        Providers.asDaggerProvider(locationProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static SensorMonitorModel_Factory create(
      Provider<MyShakeLocationProvider> locationProvider, Provider<ApiService> apiProvider) {
    return new SensorMonitorModel_Factory(locationProvider, apiProvider);
  }

  /**
   * Static path that skips the providers; get() uses it, and it can be called directly with
   * dependencies already at hand.
   */
  public static SensorMonitorModel newInstance(
      MyShakeLocationProvider locationProvider, ApiService api) {
    return new SensorMonitorModel(locationProvider, api);
  }
}
