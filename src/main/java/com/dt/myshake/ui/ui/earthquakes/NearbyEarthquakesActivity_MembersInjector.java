/*
 * Fills NearbyEarthquakesActivity's presenter field from a Dagger Provider. Each injectMembers
 * call takes one presenter from the provider and writes it straight into the field. The second
 * create overload accepts a javax.inject Provider and wraps it as a Dagger one, so both kinds of
 * provider lead to the same injector.
 */
package com.dt.myshake.ui.ui.earthquakes;

import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NearbyEarthquakesActivity_MembersInjector implements MembersInjector<NearbyEarthquakesActivity> {
  private final Provider<NearbyEqContract.INearbyEqPresenter> presenterProvider;

  public NearbyEarthquakesActivity_MembersInjector(Provider<NearbyEqContract.INearbyEqPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NearbyEarthquakesActivity> create(
      Provider<NearbyEqContract.INearbyEqPresenter> presenterProvider) {
    return new NearbyEarthquakesActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<NearbyEarthquakesActivity> create(
      javax.inject.Provider<NearbyEqContract.INearbyEqPresenter> presenterProvider) {
    return new NearbyEarthquakesActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(NearbyEarthquakesActivity instance) {
    // get is called once per injection; whether repeated calls return the same presenter depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NearbyEarthquakesActivity instance,
      NearbyEqContract.INearbyEqPresenter presenter) {
    // A direct field write, possible because the activity's presenter field is package-visible and
    // both classes share a package.
    instance.presenter = presenter;
  }
}
