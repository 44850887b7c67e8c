/*
 * Dagger Factory for AppModule.provideLocationProvider. Both get and the static helper call the
 * module method on every request, with no caching here. A null result is rejected with a
 * NullPointerException instead of being handed to the code that asked for it.
 */
package com.dt.myshake.ui.di;

import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocationProviderFactory implements Factory<MyShakeLocationProvider> {
  private final AppModule module;
  public AppModule_ProvideLocationProviderFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public MyShakeLocationProvider get() {
    return provideLocationProvider(module);
  }

  public static AppModule_ProvideLocationProviderFactory create(AppModule module) {
    return new AppModule_ProvideLocationProviderFactory(module);
  }

  public static MyShakeLocationProvider provideLocationProvider(AppModule module) {
    // checkNotNullFromProvides throws if the module method returns null, because this binding is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(module.provideLocationProvider());
  }
}
