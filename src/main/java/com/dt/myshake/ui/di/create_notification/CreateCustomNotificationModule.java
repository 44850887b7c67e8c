/*
 * Supplies the presenters for the two create/edit custom notification screens. The first is built
 * from shared preferences and the location provider, the second from the notifications model. Both
 * bindings are scoped, so within one CreateCustomNotificationComponent each presenter is created
 * once and shared by everything that component injects.
 */
package com.dt.myshake.ui.di.create_notification;

import com.dt.myshake.ui.mvp.notifications.CreateCustomNotification1Presenter;
import com.dt.myshake.ui.mvp.notifications.CreateCustomNotification2Presenter;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.Provides;

@dagger.Module
public class CreateCustomNotificationModule {

    @CreateCustomNotificationScope
    @Provides
    NotificationsContract.ICreateEditCustomNotification1Presenter providesCreateNotification1Presenter(
            SharedPreferencesProvider sharedPreferencesProvider,
            MyShakeLocationProvider locationProvider) {
        return new CreateCustomNotification1Presenter(sharedPreferencesProvider, locationProvider);
    }

    @CreateCustomNotificationScope
    @Provides
    NotificationsContract.ICreateEditCustomNotification2Presenter providesCreateNotification2Presenter(
            NotificationsContract.INotificationsModel model) {
        return new CreateCustomNotification2Presenter(model);
    }

}
