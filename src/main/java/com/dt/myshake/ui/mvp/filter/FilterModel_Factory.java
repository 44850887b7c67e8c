/*
 * Dagger factory that builds a FilterModel from a provider of SharedPreferencesProvider. It keeps
 * no instance itself, so each get call constructs a new model.
 */
package com.dt.myshake.ui.mvp.filter;

import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterModel_Factory implements Factory<FilterModel> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  public FilterModel_Factory(Provider<SharedPreferencesProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FilterModel get() {
    return newInstance(prefsProvider.get());
  }

  public static FilterModel_Factory create(
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider) {
    // Wraps a javax.inject provider in Dagger's own provider type, so both kinds of caller reach
    // the same constructor.
    return new FilterModel_Factory(Providers.asDaggerProvider(prefsProvider));
  }

  public static FilterModel_Factory create(Provider<SharedPreferencesProvider> prefsProvider) {
    return new FilterModel_Factory(prefsProvider);
  }

  /**
   * Static construction path for callers that already hold the preferences object.
   */
  public static FilterModel newInstance(SharedPreferencesProvider prefs) {
    return new FilterModel(prefs);
  }
}
