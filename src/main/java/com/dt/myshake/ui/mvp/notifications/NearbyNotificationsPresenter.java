/*
 * Drives the nearby notification setting: load fetches the Notification from the model and shows
 * its magnitude and radius, and submit writes edited values back through the model and closes the
 * view. Model work is subscribed on the io scheduler and results are observed on the Android main
 * thread, so view calls happen on the UI thread. The fetched Notification is kept in a field
 * shared by both methods, so load must have delivered before submit is called.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NearbyNotificationsPresenter
        extends BasePresenter<NotificationsContract.INearbyNotificationsView>
        implements NotificationsContract.INearbyNotificationsPresenter {
    private final NotificationsContract.INotificationsModel model;
    /**
     * Null until load's success callback runs; submit edits this same object in place.
     */
    private Notification notification;

    @Inject
    NearbyNotificationsPresenter(final NotificationsContract.INotificationsModel model) {
        this.model = model;
    }

    @Override
    public void load() {
        addSubscription(model.getNearbyNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Notification>() {
                    @Override
                    public void accept(Notification notification) throws Exception {
                        // Stored before the view is updated, so a later submit edits the record
                        // that was just shown.
                        NearbyNotificationsPresenter.this.notification = notification;
                        getView().showMagnitude(notification.getMagnitude());
                        getView().showRadius(notification.getRadiusMeters());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void submit(final double radiusMeters, final double magnitude) {
        // Both fields are set before update is subscribed, so the model receives the edited
        // magnitude and radius.
        notification.setMagnitude(magnitude);
        notification.setRadiusMeters(radiusMeters);
        addSubscription(model.update(notification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closing happens only on successful completion; on error the view stays
                        // open and handleError runs instead.
                        getView().close();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }
}
