/*
 * Produces the first create/edit custom notification presenter. get() pulls a
 * SharedPreferencesProvider and a MyShakeLocationProvider from the two stored providers, in that
 * order. It passes both to CreateCustomNotificationModule.providesCreateNotification1Presenter,
 * and a null return from the module becomes a NullPointerException. No instance is held here, so
 * every get() call fetches fresh dependencies and builds a new presenter.
 */
package com.dt.myshake.ui.di.create_notification;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory
        implements Factory<NotificationsContract.ICreateEditCustomNotification1Presenter> {
    private final CreateCustomNotificationModule module;

    /**
     * Named after the dependency it supplies; this field is a Provider of
     * SharedPreferencesProvider, not a SharedPreferencesProvider itself.
     */
    private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private final Provider<MyShakeLocationProvider> locationProvider;

    public CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory(
            CreateCustomNotificationModule module,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<MyShakeLocationProvider> locationProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public NotificationsContract.ICreateEditCustomNotification1Presenter get() {
        return providesCreateNotification1Presenter(module, sharedPreferencesProvider.get(), locationProvider.get());
    }

    /**
     * Overload for callers holding javax.inject.Provider values. Each one is wrapped by
     * Providers.asDaggerProvider, so the constructor only receives Dagger Provider types.
     */
    public static CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory create(
            CreateCustomNotificationModule module,
            javax.inject.Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            javax.inject.Provider<MyShakeLocationProvider> locationProvider) {
        return new CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory(
                module, Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(locationProvider));
    }

    public static CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory create(
            CreateCustomNotificationModule module,
            Provider<SharedPreferencesProvider> sharedPreferencesProvider,
            Provider<MyShakeLocationProvider> locationProvider) {
        return new CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory(module, sharedPreferencesProvider, locationProvider);
    }

    /**
     * Static form of the binding, for use when the dependencies are already in hand. The argument
     * order matches the module method: preferences first, then location.
     */
    public static NotificationsContract.ICreateEditCustomNotification1Presenter providesCreateNotification1Presenter(
            CreateCustomNotificationModule instance,
            SharedPreferencesProvider sharedPreferencesProvider, MyShakeLocationProvider locationProvider) {
        return Preconditions.checkNotNullFromProvides(instance.providesCreateNotification1Presenter(sharedPreferencesProvider, locationProvider));
    }
}
