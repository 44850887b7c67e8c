/*
 * Dagger module that supplies the presenters for the two custom-notification editing screens. Each
 * presenter is built around the notifications model, which the enclosing component has to provide.
 */
package com.dt.myshake.ui.di.edit_notification;

import com.dt.myshake.ui.mvp.notifications.EditCustomNotification1Presenter;
import com.dt.myshake.ui.mvp.notifications.EditCustomNotification2Presenter;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EditCustomNotificationModule {

    /**
     * Because of the scope, one component instance hands the same step-one presenter to every
     * injection.
     */
    @EditCustomNotificationScope
    @Provides
    NotificationsContract.ICreateEditCustomNotification1Presenter providesCreateNotification1Presenter(NotificationsContract.INotificationsModel model) {
        return new EditCustomNotification1Presenter(model);
    }

    /**
     * Because of the scope, each component keeps a single step-two presenter.
     */
    @EditCustomNotificationScope
    @Provides
    NotificationsContract.ICreateEditCustomNotification2Presenter providesCreateNotification2Presenter(NotificationsContract.INotificationsModel model) {
        return new EditCustomNotification2Presenter(model);
    }
}
