/*
 * Sets the CompositeDisposable field that SensorPresenter inherits from BasePresenter on an
 * already built instance. injectMembers fetches a disposable from the provider on each call and
 * delegates the assignment to BasePresenter_MembersInjector. The javax.inject create overload
 * wraps its provider with Providers.asDaggerProvider first; otherwise both overloads build the
 * same injector.
 */
package com.dt.myshake.ui.mvp.sensor;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class SensorPresenter_MembersInjector
    implements MembersInjector<SensorPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public SensorPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<SensorPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<SensorPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));}

  @Override
  public void injectMembers(SensorPresenter instance) {
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
