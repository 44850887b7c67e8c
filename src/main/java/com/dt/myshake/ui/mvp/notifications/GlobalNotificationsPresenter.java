package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the global notification, shows its magnitude, and saves the edited magnitude back through
 * the model.
 */
public class GlobalNotificationsPresenter
        extends BasePresenter<NotificationsContract.IGlobalNotificationsView>
        implements NotificationsContract.IGlobalNotificationsPresenter {
    private final NotificationsContract.INotificationsModel model;
    /**
     * Stays null until load() delivers a value. updateMagnitude() changes this same object, so it
     * must run only after load() has emitted.
     */
    private Notification notification;
    /** True once the radius of the loaded notification has been turned from km into meters. */
    private boolean radiusInMeters;

    @Inject
    GlobalNotificationsPresenter(final NotificationsContract.INotificationsModel model) {
        this.model = model;
    }

    @Override
    public void load() {
        addSubscription(model.getGlobalNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Notification>() {
                    @Override
                    public void accept(Notification notification) throws Exception {
                        GlobalNotificationsPresenter.this.notification = notification;
                        radiusInMeters = false;
                        getView().showMagnitude(notification.getMagnitude());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void updateMagnitude(final double magnitude) {
        notification.setMagnitude(magnitude);
        // update takes the radius in meters; the notification holds it in km as loaded.
        if (!radiusInMeters) {
            notification.setRadiusMeters(notification.getRadiusMeters() * 1000);
            radiusInMeters = true;
        }
        addSubscription(model.update(notification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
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
