/*
 * Fills the presenter field of a CreateEditCustomNotification2Activity from a presenter provider.
 * Either create overload builds the injector, and the javax.inject form is first wrapped as a
 * Dagger provider. injectMembers takes one presenter from the provider on each call and passes it
 * to the static injectPresenter, which writes the field directly, so that field must be reachable
 * from this package.
 */
package com.dt.myshake.ui.ui.notifications;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateEditCustomNotification2Activity_MembersInjector
    implements MembersInjector<CreateEditCustomNotification2Activity> {
  /**
   * Queried once per injectMembers call; whether each call gets a fresh presenter is up to the
   * provider.
   */
  private final Provider<NotificationsContract.ICreateEditCustomNotification2Presenter>
      presenterProvider;

  public CreateEditCustomNotification2Activity_MembersInjector(
      Provider<NotificationsContract.ICreateEditCustomNotification2Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateEditCustomNotification2Activity> create(
      Provider<NotificationsContract.ICreateEditCustomNotification2Presenter> presenterProvider) {
    return new CreateEditCustomNotification2Activity_MembersInjector(presenterProvider);
  }

  /**
   * Adapts a javax.inject provider to Dagger's provider type so both overloads build the same
   * injector.
   */
  public static MembersInjector<CreateEditCustomNotification2Activity> create(
      javax.inject.Provider<NotificationsContract.ICreateEditCustomNotification2Presenter>
          presenterProvider) {
    return new CreateEditCustomNotification2Activity_MembersInjector(
        Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CreateEditCustomNotification2Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateEditCustomNotification2Activity instance,
      NotificationsContract.ICreateEditCustomNotification2Presenter presenter) {
    instance.presenter = presenter;
  }
}
