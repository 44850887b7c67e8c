/*
 * Fills the presenter field of a SensorActivity from a provider when injection runs.
 */
package com.dt.myshake.ui.ui.sensor;

import com.dt.myshake.ui.mvp.sensor.SensorContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SensorActivity_MembersInjector implements MembersInjector<SensorActivity> {
  private final Provider<SensorContract.ISensorPresenter> presenterProvider;

  public SensorActivity_MembersInjector(Provider<SensorContract.ISensorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SensorActivity> create(
      Provider<SensorContract.ISensorPresenter> presenterProvider) {
    return new SensorActivity_MembersInjector(presenterProvider);
  }

  /**
   * This overload accepts a javax.inject Provider and wraps it with Providers.asDaggerProvider.
   */
  public static MembersInjector<SensorActivity> create(javax.inject.Provider<SensorContract.ISensorPresenter> presenterProvider) {
    return new SensorActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SensorActivity instance) {
    // The provider is queried on each injection; whether that returns a shared or new presenter
    // depends on its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SensorActivity instance,
      SensorContract.ISensorPresenter presenter) {
    // Writes the package-private field directly, which requires this class to live in the
    // activity's package.
    instance.presenter = presenter;
  }
}
