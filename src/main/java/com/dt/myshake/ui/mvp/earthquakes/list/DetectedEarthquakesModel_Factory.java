/*
 * Dagger factory for DetectedEarthquakesModel. get() takes an ApiService from the stored provider
 * and builds a model through newInstance, which can also be called directly. The create overloads
 * accept either provider type; a javax.inject provider is wrapped as a Dagger one.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import com.dt.myshake.ui.net.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DetectedEarthquakesModel_Factory implements Factory<DetectedEarthquakesModel> {
  private final Provider<ApiService> apiProvider;

  public DetectedEarthquakesModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DetectedEarthquakesModel get() {
    // Each call builds a separate model instance. Nothing is cached in this factory.
    return newInstance(apiProvider.get());
  }

  public static DetectedEarthquakesModel_Factory create(
      javax.inject.Provider<ApiService> apiProvider) {
    return new DetectedEarthquakesModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static DetectedEarthquakesModel_Factory create(Provider<ApiService> apiProvider) {
    return new DetectedEarthquakesModel_Factory(apiProvider);
  }

  public static DetectedEarthquakesModel newInstance(ApiService api) {
    return new DetectedEarthquakesModel(api);
  }
}
