/*
 * Fills in the one injectable field a HomebaseStarterPresenter inherits from BasePresenter, its
 * CompositeDisposable, on an instance that already exists.
 */
package com.dt.myshake.ui.mvp.homebase;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HomebaseStarterPresenter_MembersInjector
    implements MembersInjector<HomebaseStarterPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HomebaseStarterPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<HomebaseStarterPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebaseStarterPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * Overload for javax.inject providers, adapted with Providers.asDaggerProvider before being
   * stored.
   */
  public static MembersInjector<HomebaseStarterPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebaseStarterPresenter_MembersInjector(Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(HomebaseStarterPresenter instance) {
    // Only the base class field is set; the constructor's model dependency is untouched, and the
    // value comes from one provider.get() call per injection.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
