/*
 * Sets the inherited CompositeDisposable field on a NearbyNotificationsPresenter that exists
 * already, separate from the constructor injection done by NearbyNotificationsPresenter_Factory.
 * The two create overloads differ only in the provider type accepted; the javax.inject one is
 * wrapped with Providers.asDaggerProvider.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class NearbyNotificationsPresenter_MembersInjector
    implements MembersInjector<NearbyNotificationsPresenter> {
  /**
   * Resolved lazily, once for each injectMembers call.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public NearbyNotificationsPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<NearbyNotificationsPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NearbyNotificationsPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<NearbyNotificationsPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NearbyNotificationsPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(NearbyNotificationsPresenter instance) {
    // The assignment is delegated to BasePresenter_MembersInjector, which every presenter injector
    // shown here shares.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
