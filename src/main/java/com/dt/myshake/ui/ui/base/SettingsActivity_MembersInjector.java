/*
 * Dagger members injector that fills SettingsActivity's package-visible prefs field. One create
 * overload wraps a javax.inject provider through Providers.asDaggerProvider; injectMembers takes a
 * value from the provider on each call and passes it to injectPrefs.
 */
package com.dt.myshake.ui.ui.base;

import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  public SettingsActivity_MembersInjector(Provider<SharedPreferencesProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SharedPreferencesProvider> prefsProvider) {
    return new SettingsActivity_MembersInjector(prefsProvider);
  }

  public static MembersInjector<SettingsActivity> create(javax.inject.Provider<SharedPreferencesProvider> prefsProvider) {
    return new SettingsActivity_MembersInjector(Providers.asDaggerProvider(prefsProvider));
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SettingsActivity instance, SharedPreferencesProvider prefs) {
    // Direct field write, which works because prefs has package access and this class shares
    // SettingsActivity's package.
    instance.prefs = prefs;
  }
}
