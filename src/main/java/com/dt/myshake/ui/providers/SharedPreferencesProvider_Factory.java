/*
 * Dagger factory that builds SharedPreferencesProvider from an injected SharedPreferences. Each
 * get call fetches the preferences from its provider and constructs a new instance, with no
 * caching here, so any single-instance scoping is left to the code wrapping this factory.
 */
package com.dt.myshake.ui.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public SharedPreferencesProvider_Factory(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return newInstance(sharedPrefsProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider; the other
   * overload takes a Dagger provider directly, and both reach the same constructor.
   */
  public static SharedPreferencesProvider_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPrefsProvider) {
    return new SharedPreferencesProvider_Factory(Providers.asDaggerProvider(sharedPrefsProvider));
  }

  public static SharedPreferencesProvider_Factory create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new SharedPreferencesProvider_Factory(sharedPrefsProvider);
  }

  /**
   * Builds the object directly without any provider, so tests or other callers can pass
   * SharedPreferences themselves.
   */
  public static SharedPreferencesProvider newInstance(SharedPreferences sharedPrefs) {
    return new SharedPreferencesProvider(sharedPrefs);
  }
}
