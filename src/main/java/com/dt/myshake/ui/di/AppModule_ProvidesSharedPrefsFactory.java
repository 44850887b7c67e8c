/*
 * Dagger Factory for SharedPreferences. On each get it obtains a Context from its provider, passes
 * that context to AppModule.providesSharedPrefs and null-checks the result. Nothing is cached
 * here, so repeated calls run the module method again.
 */
package com.dt.myshake.ui.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  public AppModule_ProvidesSharedPrefsFactory(AppModule module, Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved when get is called, not when the factory is created.
    return providesSharedPrefs(module, contextProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider to Dagger's internal Provider through
   * Providers.asDaggerProvider. Callers holding either provider type therefore end at the same
   * constructor.
   */
  public static AppModule_ProvidesSharedPrefsFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvidesSharedPrefsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvidesSharedPrefsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesSharedPrefsFactory(module, contextProvider);
  }

  /**
   * Throws rather than returning null if providesSharedPrefs yields null for the given context.
   */
  public static SharedPreferences providesSharedPrefs(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providesSharedPrefs(context));
  }
}
