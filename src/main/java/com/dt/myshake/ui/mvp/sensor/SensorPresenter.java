/*
 * Drives the sensor screen by relaying user actions to the model and pushing model output to the
 * view. On attach it shows all axes and streams live accelerometer points to the graph;
 * startRecording turns the model's elapsed-time stream into timer updates and, when that stream
 * ends, into the end-of-recording state. Every subscription is registered through addSubscription
 * and delivers to the view on the Android main thread.
 */
package com.dt.myshake.ui.mvp.sensor;

import com.dt.myshake.ui.data.SensorPoint;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.sensor.SensorContract.ISensorPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SensorPresenter extends BasePresenter<SensorContract.ISensorView> implements SensorContract.ISensorPresenter {
    private SensorContract.ISensorModel model;

    @Inject
    SensorPresenter(SensorContract.ISensorModel model) {
        this.model = model;
    }

    @Override
    public void attachView(SensorContract.ISensorView view) {
        // The view is handed to the base class before getView() is used below.
        super.attachView(view);
        getView().changeVisibleAxis(ISensorPresenter.DRAW_X_AXIS |
                ISensorPresenter.DRAW_Y_AXIS |
                ISensorPresenter.DRAW_Z_AXIS);

        // Live graph feed, independent of any recording; points are drawn on the main thread.
        addSubscription(model.observeAccelerometer()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SensorPoint>() {
                    @Override
                    public void accept(SensorPoint sensorPoint) throws Exception {
                        getView().drawGraphPoint(sensorPoint);
                    }
                }));
    }

    @Override
    public void stopRecording() {
        // Completing the model's subject triggers the completion branch of the subscriber set up
        // in startRecording, which updates the view.
        model.stopRecording();
    }

    @Override
    public void startRecording() {
        // The view enters recording state before the model starts; in the case where the file
        // cannot be opened, the model emits a single 0 and completes, so the timer shows 0 and the
        // completion branch resets the view.
        getView().showRecordingState();
        addSubscription(model.startRecording()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   getView().updateTimer(aLong);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On error only the idle state is restored, with no end
                                   // confirmation.
                                   getView().showNoRecordingState();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   // Completion comes from stopRecording or from the model's
                                   // one-minute limit; the view resets and then shows the end
                                   // confirmation.
                                   getView().showNoRecordingState();
                                   getView().showEndRecordingConfirmation();
                               }
                           }
                ));
    }

    @Override
    public void handleAllAxisChecked() {
        getView().changeVisibleAxis(ISensorPresenter.DRAW_X_AXIS |
                ISensorPresenter.DRAW_Y_AXIS |
                ISensorPresenter.DRAW_Z_AXIS);
    }

    @Override
    public void handleXAxisChecked() {
        // Each single-axis handler passes one flag, so only that axis is drawn;
        // handleAllAxisChecked passes 7.
        getView().changeVisibleAxis(ISensorPresenter.DRAW_X_AXIS);
    }

    @Override
    public void handleYAxisChecked() {
        getView().changeVisibleAxis(ISensorPresenter.DRAW_Y_AXIS);
    }

    @Override
    public void handleZAxisChecked() {
        getView().changeVisibleAxis(ISensorPresenter.DRAW_Z_AXIS);
    }

    @Override
    public void handleExportFile() {
        // Hands over the cache file path as is; the file may not exist if nothing has been
        // recorded.
        getView().exportFile(model.getRecordedFile());
    }
}
