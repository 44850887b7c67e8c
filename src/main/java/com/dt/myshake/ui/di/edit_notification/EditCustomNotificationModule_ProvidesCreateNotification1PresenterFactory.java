/*
 * Factory that builds the first-step custom-notification presenter. On each get call it pulls the
 * notifications model from its provider and passes it to EditCustomNotificationModule. It holds no
 * cache, and since the module method calls new, every get returns a distinct presenter. The two
 * create overloads take either a javax.inject provider, which is adapted first, or a dagger
 * provider as is. The static helper refuses a null result from the module.
 */
package com.dt.myshake.ui.di.edit_notification;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory
    implements Factory<NotificationsContract.ICreateEditCustomNotification1Presenter> {
  private final EditCustomNotificationModule module;

  private final Provider<NotificationsContract.INotificationsModel> modelProvider;

  public EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory(
      EditCustomNotificationModule module,
      Provider<NotificationsContract.INotificationsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The model is looked up anew on every call, so the presenter is built around whatever the
   * provider currently returns.
   */
  @Override
  public NotificationsContract.ICreateEditCustomNotification1Presenter get() {
    return providesCreateNotification1Presenter(module, modelProvider.get());
  }

  /**
   * Adapts a javax.inject provider to dagger's Provider type so that both overloads can use the
   * one constructor.
   */
  public static EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory create(
      EditCustomNotificationModule module,
      javax.inject.Provider<NotificationsContract.INotificationsModel> modelProvider) {
    return new EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory(
        module, Providers.asDaggerProvider(modelProvider));
  }

  public static EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory create(
      EditCustomNotificationModule module,
      Provider<NotificationsContract.INotificationsModel> modelProvider) {
    return new EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory(
        module, modelProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so null never reaches the
   * injected activity.
   */
  public static NotificationsContract.ICreateEditCustomNotification1Presenter providesCreateNotification1Presenter(
      EditCustomNotificationModule instance, NotificationsContract.INotificationsModel model) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCreateNotification1Presenter(model));
  }
}
