/*
 * Supplies an OkHttpClient to the dependency graph by delegating to
 * NetworkModule.providesHttpClient. The factory holds only the module, so each get() call asks the
 * module for a client again.
 */
package com.dt.myshake.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesHttpClient(module);
  }

  public static NetworkModule_ProvidesHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesHttpClientFactory(module);
  }

  public static OkHttpClient providesHttpClient(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClient());
  }
}
