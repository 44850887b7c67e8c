/*
 * Fills DebugActivity's prefs field through Dagger. The two create overloads accept either
 * Dagger's own Provider or a javax.inject Provider, and the second is wrapped to the first.
 */
package com.dt.myshake.ui.ui.base;

import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  public DebugActivity_MembersInjector(Provider<SharedPreferencesProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DebugActivity> create(
      Provider<SharedPreferencesProvider> prefsProvider) {
    return new DebugActivity_MembersInjector(prefsProvider);}
  public static MembersInjector<DebugActivity> create(
          javax.inject.Provider<SharedPreferencesProvider> prefsProvider) {
    return new DebugActivity_MembersInjector(Providers.asDaggerProvider(prefsProvider));}

  @Override
  public void injectMembers(DebugActivity instance) {
    // Each call asks the provider for a value once; whether that is a shared instance depends on
    // the binding's scope.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(DebugActivity instance, SharedPreferencesProvider prefs) {
    // The direct field write needs prefs to stay non-private and DebugActivity to stay in this
    // package.
    instance.prefs = prefs;
  }
}
