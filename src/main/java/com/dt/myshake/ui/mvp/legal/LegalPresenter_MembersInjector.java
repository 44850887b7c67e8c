/*
 * Injects the CompositeDisposable field that LegalPresenter inherits from BasePresenter into an
 * already constructed instance; the preferences dependency stays with the constructor.
 */
package com.dt.myshake.ui.mvp.legal;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class LegalPresenter_MembersInjector implements MembersInjector<LegalPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public LegalPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<LegalPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LegalPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * Overload for javax.inject providers; the provider is wrapped by Providers.asDaggerProvider
   * before being stored.
   */
  public static MembersInjector<LegalPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LegalPresenter_MembersInjector(Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(LegalPresenter instance) {
    // Takes one value from the provider per call and delegates the field write to the base class's
    // injector.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
