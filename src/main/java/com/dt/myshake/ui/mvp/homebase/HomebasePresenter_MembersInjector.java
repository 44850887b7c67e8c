/*
 * Injects the CompositeDisposable into a HomebasePresenter that already exists. injectMembers
 * delegates to BasePresenter_MembersInjector, so it fills the same field that
 * HomebasePresenter_Factory sets after construction. HomebasePresenter declares no injected fields
 * of its own, so nothing else is set. The javax.inject overload of create wraps its provider for
 * Dagger.
 */
package com.dt.myshake.ui.mvp.homebase;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HomebasePresenter_MembersInjector implements MembersInjector<HomebasePresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HomebasePresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<HomebasePresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebasePresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<HomebasePresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomebasePresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(HomebasePresenter instance) {
    // The provider is queried on each call, so each injected presenter gets whatever disposable
    // the provider returns at that moment.
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
