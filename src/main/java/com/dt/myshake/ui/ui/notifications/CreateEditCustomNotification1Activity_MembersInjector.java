/*
 * Supplies the step-one activity's injected presenter. injectMembers asks the provider for a
 * presenter on every call and writes it straight into the activity's package-visible field. The
 * second create overload wraps a javax.inject provider into the Dagger provider type, so either
 * kind can be used. injectPresenter is static, so a caller can set the field without going through
 * a provider.
 */
package com.dt.myshake.ui.ui.notifications;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateEditCustomNotification1Activity_MembersInjector implements MembersInjector<CreateEditCustomNotification1Activity> {
  private final Provider<NotificationsContract.ICreateEditCustomNotification1Presenter> presenterProvider;

  public CreateEditCustomNotification1Activity_MembersInjector(
      Provider<NotificationsContract.ICreateEditCustomNotification1Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateEditCustomNotification1Activity> create(
      Provider<NotificationsContract.ICreateEditCustomNotification1Presenter> presenterProvider) {
    return new CreateEditCustomNotification1Activity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<CreateEditCustomNotification1Activity> create(
      javax.inject.Provider<NotificationsContract.ICreateEditCustomNotification1Presenter> presenterProvider) {
    return new CreateEditCustomNotification1Activity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CreateEditCustomNotification1Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateEditCustomNotification1Activity instance,
      NotificationsContract.ICreateEditCustomNotification1Presenter presenter) {
    instance.presenter = presenter;
  }
}
