/*
 * Builds EqDetailsPresenter instances for Dagger. get() first constructs the presenter with a
 * model taken from the provider, and then injects a CompositeDisposable into the base presenter
 * through BasePresenter_MembersInjector. Because of that order, the disposable field is not yet
 * set while the constructor runs.
 */
package com.dt.myshake.ui.mvp.eq_details;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EqDetailsPresenter_Factory implements Factory<EqDetailsPresenter> {
  private final Provider<EqDetailsContract.IEqDetailsModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EqDetailsPresenter_Factory(
      Provider<EqDetailsContract.IEqDetailsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public EqDetailsPresenter get() {
    // Each call to get() asks both providers again, so whether the presenters share a model or a
    // disposable depends on how those providers are bound.
    EqDetailsPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static EqDetailsPresenter_Factory create(
      javax.inject.Provider<EqDetailsContract.IEqDetailsModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Adapts javax.inject providers into Dagger's own Provider type so that both create overloads
    // produce the same factory.
    return new EqDetailsPresenter_Factory(
        Providers.asDaggerProvider(modelProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static EqDetailsPresenter_Factory create(
      Provider<EqDetailsContract.IEqDetailsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EqDetailsPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Calls only the constructor and does not inject the disposable, so callers must also inject the
   * members, as get() does.
   */
  public static EqDetailsPresenter newInstance(EqDetailsContract.IEqDetailsModel model) {
    return new EqDetailsPresenter(model);
  }
}
