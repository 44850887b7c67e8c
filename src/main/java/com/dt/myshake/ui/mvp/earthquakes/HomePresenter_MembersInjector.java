/*
 * Fills the subscription container of an already constructed HomePresenter by delegating to the
 * base presenter's static injector. The container is the only field this injector sets, and each
 * injectMembers call asks the provider once.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HomePresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomePresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<HomePresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomePresenter_MembersInjector(Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The preferences dependency is not set here; it arrives only through the constructor.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
