/*
 * Drives the notifications list screen. It toggles between normal and edit mode, loads the list
 * from the model, and applies enable, disable and delete actions. Each action runs the model's
 * Completable, then re-reads the full list with getNotifications, hands it to the view on the main
 * thread and refreshes whether another notification may be added. canAddNotifications stays false
 * until a list has loaded, so handleAddClicked shows the error before the first load.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NotificationsPresenter extends BasePresenter<NotificationsContract.INotificationsView>
        implements NotificationsContract.INotificationsPresenter {

    private final NotificationsContract.INotificationsModel model;
    private boolean canAddNotifications;
    private boolean isEditMode = false;

    @Inject
    NotificationsPresenter(NotificationsContract.INotificationsModel model) {
        this.model = model;
    }

    @Override
    public void attachView(NotificationsContract.INotificationsView view) {
        super.attachView(view);
        // Refreshing the buttons from the stored mode means a view that is reattached while edit
        // mode is on comes back in edit mode.
        updateViewToCurrentMode();
    }

    @Override
    public void delete(String key) {
        // andThen starts the reload only after the delete completes. subscribeOn moves both model
        // calls to the io scheduler.
        addSubscription(
                model.delete(key)
                        .andThen(model.getNotifications())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(reloadConsumer())
        );
    }

    @Override
    public boolean handleModeChanged() {
        isEditMode = !isEditMode;
        updateViewToCurrentMode();
        return isEditMode;
    }

    @Override
    public void loadNotifications() {
        model.getNotifications()
                .doOnSuccess(new Consumer<List<Notification>>() {
                    @Override
                    public void accept(final List<Notification> notifications) throws Exception {
                        getView().showNotifications(notifications);
                        // For example, four stored notifications give 4 < 5, so adding stays
                        // allowed; a fifth one blocks it.
                        canAddNotifications = notifications.size() < NotificationsContract.INotificationsModel.MAX_NOTIFICATIONS;
                    }
                })
                .subscribe();
    }

    @Override
    public void enableNotification(String key) {
        addSubscription(
                model.enable(key)
                        .andThen(model.getNotifications())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(reloadConsumer())
        );
    }


    @Override
    public void disableNotification(String key) {
        addSubscription(
                model.disable(key)
                        .andThen(model.getNotifications())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(reloadConsumer())
        );
    }

    @Override
    public void handleAddClicked() {
        if (canAddNotifications) {
            // Sign-in is started before the add screen opens.
            FirebaseReg.getInstance().startSignIn();
            getView().openAddNotificationScreen();
        } else {
            getView().showCannotAddError();
        }
    }

    private Consumer<List<Notification>> reloadConsumer() {
        return new Consumer<List<Notification>>() {
            @Override
            public void accept(final List<Notification> notifications) throws Exception {
                getView().showNotifications(notifications);
                canAddNotifications = notifications.size() < NotificationsContract.INotificationsModel.MAX_NOTIFICATIONS;
            }
        };

    }

    private void updateViewToCurrentMode() {
        if (isEditMode) {
            getView().hideAddBtn();
        } else {
            getView().showAddBtn();
        }
        getView().switchActionBtn(isEditMode);
        getView().switchListMode(isEditMode);
    }
}
