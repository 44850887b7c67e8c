/*
 * Subcomponent under CreateCustomNotificationScope that injects both create/edit custom
 * notification activities, so the two share the scoped presenters from
 * CreateCustomNotificationModule.
 */
package com.dt.myshake.ui.di.create_notification;

import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification1Activity;
import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification2Activity;

import dagger.Subcomponent;

@CreateCustomNotificationScope
@Subcomponent(modules = CreateCustomNotificationModule.class)
public interface CreateCustomNotificationComponent {

    void inject (CreateEditCustomNotification1Activity activity);

    void inject (CreateEditCustomNotification2Activity activity);

}
