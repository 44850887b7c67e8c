/*
 * Produces the second create/edit custom notification presenter from the notifications model.
 * get() reads the model from its stored provider and passes it to
 * CreateCustomNotificationModule.providesCreateNotification2Presenter, which rejects a null result
 * with a NullPointerException. The factory holds no presenter, so each get() call builds a new
 * one.
 */
package com.dt.myshake.ui.di.create_notification;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory
        implements Factory<NotificationsContract.ICreateEditCustomNotification2Presenter> {
    private final CreateCustomNotificationModule module;

    private final Provider<NotificationsContract.INotificationsModel> modelProvider;

    public CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory(
            CreateCustomNotificationModule module,
            Provider<NotificationsContract.INotificationsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NotificationsContract.ICreateEditCustomNotification2Presenter get() {
        return providesCreateNotification2Presenter(module, modelProvider.get());
    }

    /**
     * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so callers with either
     * provider type can create the factory. The other overload stores its provider as given.
     */
    public static CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory create(
            CreateCustomNotificationModule module,
            javax.inject.Provider<NotificationsContract.INotificationsModel> modelProvider) {
        return new CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory(
                module, Providers.asDaggerProvider(modelProvider));
    }

    public static CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory create(
            CreateCustomNotificationModule module,
            Provider<NotificationsContract.INotificationsModel> modelProvider) {
        return new CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory(module, modelProvider);
    }

    /**
     * Can be called without a factory instance when a model is already available. It applies the
     * same null check that get() relies on.
     */
    public static NotificationsContract.ICreateEditCustomNotification2Presenter
        providesCreateNotification2Presenter(
            CreateCustomNotificationModule instance,
            NotificationsContract.INotificationsModel model) {
        return Preconditions.checkNotNullFromProvides(instance.providesCreateNotification2Presenter(model));
    }
}
