/*
 * Dagger factory for SensorPresenter that combines constructor injection with field injection.
 * get() builds the presenter from the model provider, then sets its CompositeDisposable through
 * BasePresenter_MembersInjector, so that field is still unset while the constructor runs. Each
 * get() returns a new presenter; the create overloads differ only in whether providers need
 * wrapping with Providers.asDaggerProvider.
 */
package com.dt.myshake.ui.mvp.sensor;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class SensorPresenter_Factory implements Factory<SensorPresenter> {
  private final Provider<SensorContract.ISensorModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public SensorPresenter_Factory(
      Provider<SensorContract.ISensorModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public SensorPresenter get() {
    SensorPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static SensorPresenter_Factory create(
      javax.inject.Provider<SensorContract.ISensorModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorPresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static SensorPresenter_Factory create(
      Provider<SensorContract.ISensorModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SensorPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Constructor step only; a direct caller must inject the CompositeDisposable itself, as get()
   * does.
   */
  public static SensorPresenter newInstance(SensorContract.ISensorModel model) {
    return new SensorPresenter(model);
  }
}
