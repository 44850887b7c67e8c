/*
 * Fills the fragment's three injected fields for Dagger. injectMembers first sets the inherited
 * presenter through LocationFeaturedFragment's injector, then presenterDetected and prefs. It
 * takes one instance from each provider per call. The two create overloads differ only in provider
 * type, and the javax.inject form is wrapped into Dagger providers.
 */
package com.dt.myshake.ui.ui.earthquakes;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarthquakesDetectedFragment_MembersInjector implements MembersInjector<EarthquakesDetectedFragment> {
  private final Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider;

  private final Provider<ListContract.IDetectedPresenter> presenterDetectedProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  public EarthquakesDetectedFragment_MembersInjector(
      Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider,
      Provider<ListContract.IDetectedPresenter> presenterDetectedProvider,
      Provider<SharedPreferencesProvider> prefsProvider) {
    this.presenterProvider = presenterProvider;
    this.presenterDetectedProvider = presenterDetectedProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<EarthquakesDetectedFragment> create(
      Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider,
      Provider<ListContract.IDetectedPresenter> presenterDetectedProvider,
      Provider<SharedPreferencesProvider> prefsProvider) {
    return new EarthquakesDetectedFragment_MembersInjector(presenterProvider, presenterDetectedProvider, prefsProvider);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads build the
  // same injector.
  public static MembersInjector<EarthquakesDetectedFragment> create(
      javax.inject.Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider,
      javax.inject.Provider<ListContract.IDetectedPresenter> presenterDetectedProvider,
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider) {
    return new EarthquakesDetectedFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(presenterDetectedProvider), Providers.asDaggerProvider(prefsProvider));
  }

  @Override
  public void injectMembers(EarthquakesDetectedFragment instance) {
    // The superclass field is set before the fragment's own fields, through that class's static
    // helper.
    LocationFeaturedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenterDetected(instance, presenterDetectedProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // Writes the package-private field directly, which only works because the injector shares the
  // fragment's package.
  public static void injectPresenterDetected(EarthquakesDetectedFragment instance,
      ListContract.IDetectedPresenter presenterDetected) {
    instance.presenterDetected = presenterDetected;
  }

  public static void injectPrefs(EarthquakesDetectedFragment instance,
      SharedPreferencesProvider prefs) {
    instance.prefs = prefs;
  }
}
