/*
 * Dagger subcomponent that fills both custom-notification editing activities with presenters from
 * EditCustomNotificationModule.
 */
package com.dt.myshake.ui.di.edit_notification;

import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification1Activity;
import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification2Activity;

import dagger.Subcomponent;

@EditCustomNotificationScope
@Subcomponent(modules = EditCustomNotificationModule.class)
public interface EditCustomNotificationComponent {
    /**
     * Each inject call sets the activity's injected members from this component's bindings.
     */
    void inject(CreateEditCustomNotification1Activity activity);
    void inject(CreateEditCustomNotification2Activity activity);
}
