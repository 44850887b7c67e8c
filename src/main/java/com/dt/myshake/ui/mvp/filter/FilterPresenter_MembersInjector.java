/*
 * Fills the CompositeDisposable field that FilterPresenter inherits from BasePresenter on an
 * instance that already exists. It calls the provider once per injected instance and hands the
 * write to BasePresenter_MembersInjector.
 */
package com.dt.myshake.ui.mvp.filter;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterPresenter_MembersInjector implements MembersInjector<FilterPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public FilterPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<FilterPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FilterPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<FilterPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Works like the other create, but first adapts a javax.inject provider to Dagger's provider
    // type.
    return new FilterPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(FilterPresenter instance) {
    // Only the inherited field is set; the filter model, which is a constructor argument, is left
    // as it was.
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
