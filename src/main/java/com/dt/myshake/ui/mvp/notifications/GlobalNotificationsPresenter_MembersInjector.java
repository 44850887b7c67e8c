/*
 * Sets the inherited CompositeDisposable field on a GlobalNotificationsPresenter that is already
 * constructed, the member-only counterpart of GlobalNotificationsPresenter_Factory. Both create
 * overloads build the same injector, the javax.inject one after wrapping its argument.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class GlobalNotificationsPresenter_MembersInjector
    implements MembersInjector<GlobalNotificationsPresenter> {
  /**
   * Held rather than resolved, so the disposable is fetched only when a presenter is actually
   * injected.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public GlobalNotificationsPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<GlobalNotificationsPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new GlobalNotificationsPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<GlobalNotificationsPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new GlobalNotificationsPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(GlobalNotificationsPresenter instance) {
    // The provider is asked at each call, so injecting two presenters queries it twice; the write
    // itself happens in BasePresenter_MembersInjector.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
