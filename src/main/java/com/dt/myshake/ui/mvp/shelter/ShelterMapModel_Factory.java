/*
 * Builds ShelterMapModel instances for Dagger. Each call to get resolves the ApiService provider
 * again and constructs a new model, so repeated calls return distinct models. The static helpers
 * create the factory, or build a model directly from a service already in hand.
 */
package com.dt.myshake.ui.mvp.shelter;

import com.dt.myshake.ui.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelterMapModel_Factory implements Factory<ShelterMapModel> {
  private final Provider<ApiService> apiProvider;

  public ShelterMapModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShelterMapModel get() {
    // No caching here; any reuse of a single model has to come from the provider or the component
    // that wraps this factory.
    return new ShelterMapModel(apiProvider.get());
  }

  public static ShelterMapModel_Factory create(Provider<ApiService> apiProvider) {
    return new ShelterMapModel_Factory(apiProvider);
  }

  public static ShelterMapModel newShelterMapModel(ApiService api) {
    return new ShelterMapModel(api);
  }
}
