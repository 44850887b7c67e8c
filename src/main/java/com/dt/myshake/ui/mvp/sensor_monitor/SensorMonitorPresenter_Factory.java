/*
 * Dagger factory for SensorMonitorPresenter that combines constructor injection with field
 * injection. get() builds the presenter from the model provider, then sets its CompositeDisposable
 * through BasePresenter_MembersInjector, so that field is still unset while the constructor runs.
 * Each get() returns a new presenter; the create overloads differ only in whether providers need
 * wrapping with Providers.asDaggerProvider.
 */
package com.dt.myshake.ui.mvp.sensor_monitor;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class SensorMonitorPresenter_Factory implements Factory<SensorMonitorPresenter> {
  private final Provider<SensorMonitorContract.ISensorMonitorModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public SensorMonitorPresenter_Factory(
      Provider<SensorMonitorContract.ISensorMonitorModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public SensorMonitorPresenter get() {
    SensorMonitorPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static SensorMonitorPresenter_Factory create(
      javax.inject.Provider<SensorMonitorContract.ISensorMonitorModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorMonitorPresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static SensorMonitorPresenter_Factory create(
      Provider<SensorMonitorContract.ISensorMonitorModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorMonitorPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Constructor step only; a direct caller must inject the CompositeDisposable itself, as get()
   * does.
   */
  public static SensorMonitorPresenter newInstance(SensorMonitorContract.ISensorMonitorModel model) {
    return new SensorMonitorPresenter(model);
  }
}
