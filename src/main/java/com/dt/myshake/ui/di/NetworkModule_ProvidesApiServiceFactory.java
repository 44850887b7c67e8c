/*
 * Supplies the ApiService to Dagger. Each get() asks the Retrofit provider for an instance and
 * passes it to NetworkModule.providesApiService. The static providesApiService lets callers build
 * the service without a factory instance.
 */
package com.dt.myshake.ui.di;

import com.dt.myshake.ui.net.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // retrofitProvider.get() runs on every call. Whether it returns the same Retrofit each time
    // depends on that binding's scope.
    return providesApiService(module, retrofitProvider.get());
  }

  /**
   * Wraps the javax.inject provider, so both create overloads end up holding the same Dagger
   * Provider type.
   */
  public static NetworkModule_ProvidesApiServiceFactory create(
      NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiServiceFactory(
        module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvidesApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService providesApiService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null service.
    return Preconditions.checkNotNullFromProvides(instance.providesApiService(retrofit));
  }
}
