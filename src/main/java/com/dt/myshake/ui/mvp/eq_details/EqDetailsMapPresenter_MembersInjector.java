/*
 * Supplies a CompositeDisposable to an EqDetailsMapPresenter that already exists, for cases where
 * Dagger injects members into an object it did not construct. The work is delegated to
 * BasePresenter_MembersInjector.
 */
package com.dt.myshake.ui.mvp.eq_details;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EqDetailsMapPresenter_MembersInjector
    implements MembersInjector<EqDetailsMapPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EqDetailsMapPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<EqDetailsMapPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EqDetailsMapPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * Accepts javax.inject providers and adapts them with Providers.asDaggerProvider.
   */
  public static MembersInjector<EqDetailsMapPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EqDetailsMapPresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(EqDetailsMapPresenter instance) {
    // The provider is queried on every call, so repeated injections get whatever the provider
    // hands out each time.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
