/*
 * Fills the injectable fields of an already built EqDetailsPresenter by delegating to
 * BasePresenter_MembersInjector, which sets the CompositeDisposable held by the base presenter.
 * The two create overloads differ only in whether a javax.inject provider is first adapted to a
 * Dagger provider.
 */
package com.dt.myshake.ui.mvp.eq_details;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EqDetailsPresenter_MembersInjector implements MembersInjector<EqDetailsPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EqDetailsPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<EqDetailsPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EqDetailsPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<EqDetailsPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EqDetailsPresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(EqDetailsPresenter instance) {
    // The provider is queried on every injectMembers call rather than once at construction.
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
