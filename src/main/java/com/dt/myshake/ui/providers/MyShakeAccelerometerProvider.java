/*
 * Turns the device accelerometer into a stream of three-axis SensorPoint samples for the UI. Each
 * call to observeAccelerometer builds its own sensor subscription, keeps only value-change events,
 * converts each to a point and then thins the stream by time, so every subscriber gets an
 * independent, rate-limited feed.
 */
package com.dt.myshake.ui.providers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.dt.myshake.ui.data.SensorPoint;
import com.github.pwittchen.reactivesensors.library.ReactiveSensorEvent;
import com.github.pwittchen.reactivesensors.library.ReactiveSensorFilter;
import com.github.pwittchen.reactivesensors.library.ReactiveSensors;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyShakeAccelerometerProvider {

    private final Context context;

    @Inject
    MyShakeAccelerometerProvider(Context context){
        this.context = context;
    }

    public Flowable<SensorPoint> observeAccelerometer() {
        // A new ReactiveSensors and upstream are created per call; subscribeOn makes the sensor
        // registration and the mapping below run on the computation scheduler rather than the
        // subscribing thread.
        return new ReactiveSensors(context)
                .observeSensor(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME)
                .filter(ReactiveSensorFilter.filterSensorChanged())
                .subscribeOn(Schedulers.computation())
                .map(new Function<ReactiveSensorEvent, SensorPoint>() {
                    @Override
                    public SensorPoint apply(ReactiveSensorEvent reactiveSensorEvent) throws Exception {
                        SensorEvent event = reactiveSensorEvent.getSensorEvent();
                        // Indices 0, 1 and 2 of an accelerometer event are the x, y and z axes,
                        // copied into an immutable point so the pooled SensorEvent is not held.
                        return new SensorPoint(event.values[0], event.values[1], event.values[2]);
                    }
                })
                .throttleFirst(40, TimeUnit.MILLISECONDS); // 25Hz
    }
}
