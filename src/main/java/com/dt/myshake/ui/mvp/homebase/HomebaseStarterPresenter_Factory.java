/*
 * Builds HomebaseStarterPresenter instances for dependency injection: get() calls the constructor
 * with the model from its provider and then sets the CompositeDisposable the presenter inherits
 * from BasePresenter, so each call yields a new, fully injected presenter.
 */
package com.dt.myshake.ui.mvp.homebase;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HomebaseStarterPresenter_Factory
    implements Factory<HomebaseStarterPresenter> {
  private final Provider<HomebaseContract.IHomebaseModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HomebaseStarterPresenter_Factory(
      Provider<HomebaseContract.IHomebaseModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public HomebaseStarterPresenter get() {
    // newInstance only runs the constructor, so the CompositeDisposable injection on the next line
    // is what completes the object.
    HomebaseStarterPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Accepts standard javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * factory stores only Dagger providers.
   */
  public static HomebaseStarterPresenter_Factory create(
      javax.inject.Provider<HomebaseContract.IHomebaseModel> modelProvider, 
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebaseStarterPresenter_Factory(Providers.<HomebaseContract.IHomebaseModel>asDaggerProvider(modelProvider), Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  public static HomebaseStarterPresenter_Factory create(
      Provider<HomebaseContract.IHomebaseModel> modelProvider, 
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebaseStarterPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Constructs without member injection; callers using it directly must inject the
   * CompositeDisposable themselves, as get() does.
   */
  public static HomebaseStarterPresenter newInstance(HomebaseContract.IHomebaseModel model) {
    return new HomebaseStarterPresenter(model);
  }
}
