/*
 * Declares the three roles of the sensor screen: the presenter takes user actions and forwards
 * them, the model supplies accelerometer points and runs a recording that emits elapsed
 * milliseconds, and the view renders state, timer, graph points and the exported file.
 */
package com.dt.myshake.ui.mvp.sensor;

import com.dt.myshake.ui.data.SensorPoint;
import com.dt.myshake.ui.mvp.base.BaseView;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;

public interface SensorContract {
    interface ISensorPresenter {
        /**
         * Axis flags are distinct powers of two so they can be OR-ed into one mask for
         * changeVisibleAxis, e.g. 1|2|4 = 7 for all three axes.
         */
        int DRAW_X_AXIS = 1;
        int DRAW_Y_AXIS = 2;
        int DRAW_Z_AXIS = 4;


        void attachView(ISensorView view);

        void detachView();

        void startRecording();

        void stopRecording();

        void handleAllAxisChecked();

        void handleXAxisChecked();

        void handleYAxisChecked();

        void handleZAxisChecked();

        void handleExportFile();
    }

    interface ISensorModel {
        Observable<Long> startRecording();

        Flowable<SensorPoint> observeAccelerometer();

        void stopRecording();

        File getRecordedFile();
    }

    interface ISensorView extends BaseView {

        void showRecordingState();

        void showEndRecordingConfirmation();

        void showNoRecordingState();

        void updateTimer(long time);

        void drawGraphPoint(SensorPoint sensorPoint);

        void changeVisibleAxis(int axis);

        void exportFile(File recordedFile);
    }
}
