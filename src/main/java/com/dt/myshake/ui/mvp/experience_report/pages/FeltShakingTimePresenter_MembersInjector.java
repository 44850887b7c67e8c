/*
 * Sets the CompositeDisposable field that FeltShakingTimePresenter inherits from BasePresenter on
 * an instance built elsewhere. It draws a fresh value from the provider each time injectMembers
 * runs. The presenter's constructor argument and its Calendar are left untouched.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class FeltShakingTimePresenter_MembersInjector implements MembersInjector<FeltShakingTimePresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public FeltShakingTimePresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * The two create overloads differ only in provider type; the javax.inject one is wrapped by
   * Providers.asDaggerProvider before use.
   */
  public static MembersInjector<FeltShakingTimePresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingTimePresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<FeltShakingTimePresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingTimePresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(FeltShakingTimePresenter instance) {
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
