/*
 * Builds EqDetailsMapPresenter objects for Dagger. get() pulls a model from one provider and
 * passes it to the constructor, then supplies a CompositeDisposable from the second provider
 * through BasePresenter_MembersInjector. Each get() call asks both providers again and returns a
 * new presenter.
 */
package com.dt.myshake.ui.mvp.eq_details;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EqDetailsMapPresenter_Factory
    implements Factory<EqDetailsMapPresenter> {
  private final Provider<EqDetailsContract.IEqDetailsModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EqDetailsMapPresenter_Factory(
      Provider<EqDetailsContract.IEqDetailsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public EqDetailsMapPresenter get() {
    // Construction comes first and the disposable is handed over afterwards, so the presenter's
    // constructor runs before it has received one.
    EqDetailsMapPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers; Providers.asDaggerProvider adapts each one before it is
   * stored.
   */
  public static EqDetailsMapPresenter_Factory create(
      javax.inject.Provider<EqDetailsContract.IEqDetailsModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EqDetailsMapPresenter_Factory(Providers.asDaggerProvider(modelProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static EqDetailsMapPresenter_Factory create(
      Provider<EqDetailsContract.IEqDetailsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EqDetailsMapPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds a presenter from a ready model without going through the providers and without
   * supplying the disposable.
   */
  public static EqDetailsMapPresenter newInstance(
      EqDetailsContract.IEqDetailsModel model) {
    return new EqDetailsMapPresenter(model);
  }
}
