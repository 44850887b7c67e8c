/*
 * Builds HomebaseModel instances: get() takes the current SharedPreferencesProvider from its
 * provider and passes it to the package-private constructor through newInstance. Each get() call
 * constructs a new model. The javax.inject overload of create wraps its provider so both provider
 * types reach the same constructor.
 */
package com.dt.myshake.ui.mvp.homebase;

import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomebaseModel_Factory implements Factory<HomebaseModel> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  public HomebaseModel_Factory(Provider<SharedPreferencesProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HomebaseModel get() {
    return newInstance(prefsProvider.get());
  }

  public static HomebaseModel_Factory create(Provider<SharedPreferencesProvider> prefsProvider) {
    return new HomebaseModel_Factory(prefsProvider);
  }

  public static HomebaseModel_Factory create(javax.inject.Provider<SharedPreferencesProvider> prefsProvider) {
    return new HomebaseModel_Factory(Providers.asDaggerProvider(prefsProvider));
  }

  /**
   * Static entry point so that code in other packages can reach the package-private constructor.
   */
  public static HomebaseModel newInstance(SharedPreferencesProvider prefs) {
    return new HomebaseModel(prefs);
  }
}
