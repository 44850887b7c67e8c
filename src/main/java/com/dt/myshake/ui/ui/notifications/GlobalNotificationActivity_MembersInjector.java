/*
 * Fills the presenter field of a GlobalNotificationActivity from a presenter provider. Both create
 * overloads produce the same injector, converting a javax.inject provider with
 * Providers.asDaggerProvider. injectMembers reads the provider once per call and passes the value
 * to the static injectPresenter, which assigns the package-visible field.
 */
package com.dt.myshake.ui.ui.notifications;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GlobalNotificationActivity_MembersInjector
    implements MembersInjector<GlobalNotificationActivity> {
  /**
   * Read on every injectMembers call, so the provider's scoping decides whether activities share a
   * presenter.
   */
  private final Provider<NotificationsContract.IGlobalNotificationsPresenter> presenterProvider;

  public GlobalNotificationActivity_MembersInjector(
      Provider<NotificationsContract.IGlobalNotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GlobalNotificationActivity> create(
      Provider<NotificationsContract.IGlobalNotificationsPresenter> presenterProvider) {
    return new GlobalNotificationActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<GlobalNotificationActivity> create(
      javax.inject.Provider<NotificationsContract.IGlobalNotificationsPresenter> presenterProvider) {
    return new GlobalNotificationActivity_MembersInjector(
        Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(GlobalNotificationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GlobalNotificationActivity instance,
      NotificationsContract.IGlobalNotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
