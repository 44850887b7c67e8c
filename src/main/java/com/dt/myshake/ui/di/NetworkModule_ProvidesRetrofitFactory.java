/*
 * Builds a Retrofit instance for the dependency graph. get() first pulls an OkHttpClient from the
 * stored provider, then passes it to NetworkModule.providesRetrofit, whose result must not be
 * null. Nothing is cached here, so every get() fetches a client and calls the module again.
 */
package com.dt.myshake.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesRetrofitFactory(
      NetworkModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module, httpClientProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and wraps it as a Dagger Provider, so callers holding either
   * provider type can build the same factory.
   */
  public static NetworkModule_ProvidesRetrofitFactory create(
      NetworkModule module, javax.inject.Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(
        module, Providers.asDaggerProvider(httpClientProvider));
  }

  public static NetworkModule_ProvidesRetrofitFactory create(
      NetworkModule module, Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, httpClientProvider);
  }

  public static Retrofit providesRetrofit(NetworkModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(httpClient));
  }
}
