/*
 * Drives the second step of editing a custom notification, where the name and magnitude are set.
 * load fetches the stored notification by id, replaces its radius and location with the values
 * passed in from the previous step, frames the map around the circle and fills the view with the
 * stored magnitude and name. handleSaveClicked then writes the entered name and magnitude onto
 * that same object and sends it to the model, so it relies on load having delivered. The update
 * runs on the IO scheduler, is logged when it completes or fails, and closes the view when it
 * completes.
 */
package com.dt.myshake.ui.mvp.notifications;

import android.text.TextUtils;

import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.ntpsync.util.Log;

public class EditCustomNotification2Presenter extends BasePresenter<NotificationsContract.ICreateEditCustomNotification2View>
        implements NotificationsContract.ICreateEditCustomNotification2Presenter {

    private final NotificationsContract.INotificationsModel model;

    /**
     * Set only when the fetch in load delivers; load and handleSaveClicked both mutate this same
     * instance.
     */
    private Notification notification;

    @Inject
    public EditCustomNotification2Presenter(NotificationsContract.INotificationsModel model) {
        this.model = model;
    }

    @Override
    public void load(String notificationId, LatLng latLng, double radiusMeters) {
        addSubscription(model.getNotification(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Notification>() {
                    @Override
                    public void accept(Notification notification) throws Exception {
                        EditCustomNotification2Presenter.this.notification = notification;

                        // The stored radius and location are overwritten by the arguments, so the
                        // values from the previous step win over what was saved; the model is not
                        // updated until save.
                        notification.setRadiusMeters(radiusMeters);
                        notification.setLocation(latLng);

                        // The north, south, east and west edge points are included, so the camera
                        // fits the whole circle. A radius of 10000 m reaches about 0.09 degrees of
                        // latitude each way.
                        LatLngBounds bounds = new LatLngBounds.Builder()
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 0))
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 180))
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 90))
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 270))
                                .build();

                        getView().setMapCamera(bounds);
                        // Drawn with the radius argument, which equals the value just set on the
                        // notification.
                        getView().drawCircle(notification.getLocation(), radiusMeters);
                        // Unlike the circle, magnitude and name come from the stored notification.
                        getView().displayMagnitude(notification.getMagnitude());
                        getView().displayName(notification.getName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleError(e);
                    }
                }));
    }

    @Override
    public void handleSaveClicked(String name, double magnitude) {
        // An empty or null name shows the validation error and leaves the notification unchanged.
        if (TextUtils.isEmpty(name)) {
            getView().showNameValidationError();
            return;
        }

        notification.setName(name);
        notification.setMagnitude(magnitude);

        // The doOn callbacks only log; the subscribe callbacks decide the outcome, closing the
        // view on completion or passing the error to handleError.
        addSubscription(model.update(notification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d("EditCustomNotification2Presenter_handleSaveClicked", "Complete");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.d("EditCustomNotification2Presenter_handleSaveClicked", "ERROR",e);
                    }
                })
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().close();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleError(e);
                    }
                }));
    }
}
