/*
 * Fills the presenter field of a NearbyNotificationActivity from a presenter provider. A
 * javax.inject provider passed to create is wrapped as a Dagger provider. injectMembers fetches
 * one presenter per call and delegates to the static injectPresenter, which writes the
 * package-visible field directly.
 */
package com.dt.myshake.ui.ui.notifications;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NearbyNotificationActivity_MembersInjector
    implements MembersInjector<NearbyNotificationActivity> {
  /**
   * Queried on each injectMembers call, so the provider's scoping decides whether activities share
   * a presenter.
   */
  private final Provider<NotificationsContract.INearbyNotificationsPresenter> presenterProvider;

  public NearbyNotificationActivity_MembersInjector(
      Provider<NotificationsContract.INearbyNotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NearbyNotificationActivity> create(
      Provider<NotificationsContract.INearbyNotificationsPresenter> presenterProvider) {
    return new NearbyNotificationActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<NearbyNotificationActivity> create(
      javax.inject.Provider<NotificationsContract.INearbyNotificationsPresenter> presenterProvider) {
    return new NearbyNotificationActivity_MembersInjector(
        Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(NearbyNotificationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NearbyNotificationActivity instance,
      NotificationsContract.INearbyNotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
