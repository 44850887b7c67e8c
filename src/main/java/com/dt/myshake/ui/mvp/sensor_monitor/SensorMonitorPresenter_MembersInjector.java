/*
 * Sets the CompositeDisposable field that SensorMonitorPresenter inherits from BasePresenter on an
 * already built instance. injectMembers fetches a disposable from the provider on each call and
 * delegates the assignment to BasePresenter_MembersInjector. The javax.inject create overload
 * wraps its provider with Providers.asDaggerProvider first; otherwise both overloads build the
 * same injector.
 */
package com.dt.myshake.ui.mvp.sensor_monitor;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class SensorMonitorPresenter_MembersInjector
    implements MembersInjector<SensorMonitorPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public SensorMonitorPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<SensorMonitorPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorMonitorPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<SensorMonitorPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorMonitorPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));}

  @Override
  public void injectMembers(SensorMonitorPresenter instance) {
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
