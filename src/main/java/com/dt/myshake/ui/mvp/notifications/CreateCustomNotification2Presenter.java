/*
 * Backs the second step of creating a custom notification. load stores the chosen centre and
 * radius, frames the map around that circle and shows a starting magnitude. handleSaveClicked
 * later builds a Notification from those stored values plus the name and magnitude the view passes
 * in, and hands it to the model. The two methods share latLng and radiusMeters, so load has to run
 * before a save; otherwise the location is null and the radius 0. The save runs on the IO
 * scheduler, and the view is closed on the main thread once it completes.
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

public class CreateCustomNotification2Presenter extends BasePresenter<NotificationsContract.ICreateEditCustomNotification2View>
        implements NotificationsContract.ICreateEditCustomNotification2Presenter {

    /**
     * Shown by load only as the starting value; what gets saved is the magnitude the view passes
     * back to handleSaveClicked.
     */
    private static final float DEFAULT_MAGNITUDE = 3.5f;

    private final NotificationsContract.INotificationsModel model;
    private LatLng latLng;
    private double radiusMeters;

    @Inject
    public CreateCustomNotification2Presenter(NotificationsContract.INotificationsModel model) {
        this.model = model;
    }

    /**
     * The first argument is ignored; only the centre and radius are kept for the later save.
     */
    @Override
    public void load(String ignored, LatLng latLng, double radiusMeters) {
        this.latLng = latLng;
        this.radiusMeters = radiusMeters;

        // The north, south, east and west edge points are included, so the bounds span twice the
        // radius in latitude and longitude. A radius of 10000 m reaches about 0.09 degrees of
        // latitude each way.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(latLng, radiusMeters, 0))
                .include(SphericalUtil.computeOffset(latLng, radiusMeters, 180))
                .include(SphericalUtil.computeOffset(latLng, radiusMeters, 90))
                .include(SphericalUtil.computeOffset(latLng, radiusMeters, 270))
                .build();

        getView().setMapCamera(bounds);
        getView().drawCircle(latLng, radiusMeters);
        getView().displayMagnitude(DEFAULT_MAGNITUDE);
    }

    @Override
    public void handleSaveClicked(String name, double magnitude) {
        // An empty or null name stops the save: nothing is sent to the model and the view shows
        // its error instead.
        if (TextUtils.isEmpty(name)) {
            getView().showNameValidationError();
            return;
        }

        // The int cast truncates the radius to whole meters, so 1500.7 becomes 1500.
        final Notification notification = new Notification(2,
                String.valueOf(System.currentTimeMillis()),
                (int) radiusMeters,
                latLng,
                name,
                magnitude);

        // Completion closes the view; an error goes to handleError and the view stays open.
        addSubscription(model.create(notification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
