/*
 * Dagger injector for the activity's two @Inject fields. It holds one provider per field and, in
 * injectMembers, assigns prefs and then presenter. The static inject methods write the fields
 * directly, which is why those fields stay package-visible in the same package. One create
 * overload takes Dagger's own Provider; the other adapts javax.inject.Provider instances through
 * Providers.asDaggerProvider.
 */
package com.dt.myshake.ui.ui.eq_details;

import com.dt.myshake.ui.mvp.eq_details.EqDetailsContract;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarthquakeDetailsActivity_MembersInjector
    implements MembersInjector<EarthquakeDetailsActivity> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<EqDetailsContract.IEqDetailsPresenter> presenterProvider;

  public EarthquakeDetailsActivity_MembersInjector(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<EqDetailsContract.IEqDetailsPresenter> presenterProvider) {
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EarthquakeDetailsActivity> create(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<EqDetailsContract.IEqDetailsPresenter> presenterProvider) {
    return new EarthquakeDetailsActivity_MembersInjector(prefsProvider, presenterProvider);
  }

  public static MembersInjector<EarthquakeDetailsActivity> create(
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider,
      javax.inject.Provider<EqDetailsContract.IEqDetailsPresenter> presenterProvider) {
    return new EarthquakeDetailsActivity_MembersInjector(Providers.asDaggerProvider(prefsProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(EarthquakeDetailsActivity instance) {
    // Each injection calls get() again, so whether instances are shared depends on the providers'
    // binding scope.
    injectPrefs(instance, prefsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPrefs(
      EarthquakeDetailsActivity instance, SharedPreferencesProvider prefs) {
    instance.prefs = prefs;
  }

  public static void injectPresenter(
      EarthquakeDetailsActivity instance, EqDetailsContract.IEqDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
