/*
 * Fills SensorMonitorActivity's presenter field from a provider. Either create overload builds the
 * injector; injectMembers takes one presenter from the provider and passes it to injectPresenter,
 * which writes the field.
 */
package com.dt.myshake.ui.ui.iris;

import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SensorMonitorActivity_MembersInjector implements MembersInjector<SensorMonitorActivity> {
  private final Provider<SensorMonitorContract.ISensorMonitorPresenter> presenterProvider;

  public SensorMonitorActivity_MembersInjector(
      Provider<SensorMonitorContract.ISensorMonitorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SensorMonitorActivity> create(
      Provider<SensorMonitorContract.ISensorMonitorPresenter> presenterProvider) {
    return new SensorMonitorActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<SensorMonitorActivity> create(
      javax.inject.Provider<SensorMonitorContract.ISensorMonitorPresenter> presenterProvider) {
    // Adapts a javax.inject.Provider to the dagger.internal Provider type, so both overloads build
    // the same injector.
    return new SensorMonitorActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(SensorMonitorActivity instance) {
    // Calls get() once for each injection; whether instances are shared depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SensorMonitorActivity instance,
      SensorMonitorContract.ISensorMonitorPresenter presenter) {
    // A direct write is possible because the field has package access and this class is in the
    // same package.
    instance.presenter = presenter;
  }
}
