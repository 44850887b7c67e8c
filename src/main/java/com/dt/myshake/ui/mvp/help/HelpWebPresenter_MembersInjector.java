/*
 * Sets the CompositeDisposable field that HelpWebPresenter inherits from BasePresenter on an
 * instance that already exists. It calls the provider once per injected instance and hands the
 * write to BasePresenter_MembersInjector.
 */
package com.dt.myshake.ui.mvp.help;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HelpWebPresenter_MembersInjector
    implements MembersInjector<HelpWebPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HelpWebPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<HelpWebPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HelpWebPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<HelpWebPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Works like the other create, after adapting a javax.inject provider to Dagger's provider
    // type.
    return new HelpWebPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(HelpWebPresenter instance) {
    // Changes only the inherited field; the model given to the constructor is left unchanged.
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
