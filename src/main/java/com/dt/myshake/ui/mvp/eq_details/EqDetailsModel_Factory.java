/*
 * Creates EqDetailsModel instances for Dagger by reading a location provider and an ApiService
 * from their providers and calling the package-private constructor. get() queries both providers
 * each time, so every call yields a new model. The two create overloads differ only in whether
 * javax.inject providers need adapting first.
 */
package com.dt.myshake.ui.mvp.eq_details;

import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EqDetailsModel_Factory implements Factory<EqDetailsModel> {
  private final Provider<MyShakeLocationProvider> locationProvider;

  private final Provider<ApiService> apiProvider;

  public EqDetailsModel_Factory(Provider<MyShakeLocationProvider> locationProvider,
      Provider<ApiService> apiProvider) {
    this.locationProvider = locationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public EqDetailsModel get() {
    return newInstance(locationProvider.get(), apiProvider.get());
  }

  public static EqDetailsModel_Factory create(
      javax.inject.Provider<MyShakeLocationProvider> locationProvider,
      javax.inject.Provider<ApiService> apiProvider) {
    return new EqDetailsModel_Factory(Providers.asDaggerProvider(locationProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static EqDetailsModel_Factory create(Provider<MyShakeLocationProvider> locationProvider,
      Provider<ApiService> apiProvider) {
    return new EqDetailsModel_Factory(locationProvider, apiProvider);
  }

  /**
   * A direct construction path that skips the providers; it works here because the factory sits in
   * the same package as the model's non-public constructor.
   */
  public static EqDetailsModel newInstance(MyShakeLocationProvider provider,
      ApiService api) {
    return new EqDetailsModel(provider, api);
  }
}
