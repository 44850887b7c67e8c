/*
 * Supplies HomebasePresenter instances. get() builds the presenter from the current model and then
 * sets its CompositeDisposable through BasePresenter_MembersInjector. The disposable therefore
 * arrives only after the constructor has returned. Each get() returns a new presenter. The
 * javax.inject overload of create adapts both providers to Dagger's Provider type before building
 * the factory.
 */
package com.dt.myshake.ui.mvp.homebase;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HomebasePresenter_Factory implements Factory<HomebasePresenter> {
  private final Provider<HomebaseContract.IHomebaseModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HomebasePresenter_Factory(
      Provider<HomebaseContract.IHomebaseModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public HomebasePresenter get() {
    HomebasePresenter instance = newInstance(modelProvider.get());
    // This must follow construction, so the presenter's constructor cannot rely on the disposable.
    // The injector is called even though the constructor has already created the Places client.
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static HomebasePresenter_Factory create(
      Provider<HomebaseContract.IHomebaseModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebasePresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  public static HomebasePresenter_Factory create(
      javax.inject.Provider<HomebaseContract.IHomebaseModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebasePresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  /**
   * Returns a presenter without its disposable, so a caller using this directly has to inject
   * members itself.
   */
  public static HomebasePresenter newInstance(HomebaseContract.IHomebaseModel model) {
    return new HomebasePresenter(model);
  }
}
