/*
 * A popup that confirms deleting one custom notification. setSetting chooses the notification and
 * labels the delete button for accessibility. Delete announces the removal, passes the
 * notification's key to the presenter and closes the popup, while cancel only closes it.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;

import edu.berkeley.bsl.myshake.R;

//popup that confirms deleting a custom notification
public class DeleteNotificationPopUp extends PopupWindow {
    Button cancelButton;
    Button deleteButton;
    Notification setting;
    NotificationsContract.INotificationsPresenter presenter;

    public DeleteNotificationPopUp(View view, int width, int height, boolean focus, NotificationsContract.INotificationsPresenter presenter) {
        super(view, width, height, focus);

        this.presenter = presenter;

        cancelButton = (Button) view.findViewById(R.id.cancelButton);
        deleteButton = (Button) view.findViewById(R.id.deleteButton);

        //set listeners for the 2 buttons
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPressed();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteItem();
            }
        });
    }

    /**
     * The notification must not be null, because its name is read immediately. Each call replaces
     * the previous choice, so the same popup can be reused for different notifications.
     */
    public void setSetting(Notification setting) {
        this.setting = setting;
        deleteButton.setContentDescription("delete " + this.setting.getName() + " custom notification");
    }

    private void cancelPressed() {
        if (isShowing()) { dismiss(); }
    }

    /**
     * If setSetting was never called, delete just closes the popup without calling the presenter.
     */
    private void deleteItem() {
        if (setting != null) {
            // The announcement is made before the presenter call and uses the name held by this
            // popup.
            deleteButton.announceForAccessibility(setting.getName() + " custom notification deleted");
            presenter.delete(this.setting.getKey());
        }

        if (isShowing()) { dismiss(); }
    }
}
