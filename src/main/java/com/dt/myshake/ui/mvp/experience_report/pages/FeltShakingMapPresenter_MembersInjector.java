/*
 * Injects the CompositeDisposable that FeltShakingMapPresenter inherits from BasePresenter into an
 * instance that is already built. It takes a new value from the provider on each injectMembers
 * call. Constructor arguments such as the location provider are not handled here.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class FeltShakingMapPresenter_MembersInjector implements MembersInjector<FeltShakingMapPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public FeltShakingMapPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<FeltShakingMapPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingMapPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<FeltShakingMapPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingMapPresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  /**
   * The presenter checks getCompositeDisposable() for null before clearing it, so searches and
   * clicks still run if this injection has not happened.
   */
  @Override
  public void injectMembers(FeltShakingMapPresenter instance) {
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
