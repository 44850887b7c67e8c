/*
 * Injects the CompositeDisposable field of an existing CreateCustomNotification1Presenter, for
 * instances built elsewhere. The field lives in the base presenter, so injection is delegated to
 * the base presenter's injector with a value taken from the held provider.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateCustomNotification1Presenter_MembersInjector implements MembersInjector<CreateCustomNotification1Presenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public CreateCustomNotification1Presenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<CreateCustomNotification1Presenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification1Presenter_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * Wraps a javax.inject provider so the injector always holds the dagger provider type.
   */
  public static MembersInjector<CreateCustomNotification1Presenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification1Presenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(CreateCustomNotification1Presenter instance) {
    // Each injection takes a new value from the provider and replaces any disposable already set
    // on the instance.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
