/*
 * Records accelerometer points into a CSV file in the app cache and reports elapsed time while
 * doing so. startRecording opens the file, subscribes to the provider's stream and passes each
 * point's offset from the start time to a PublishSubject that it returns; stopRecording disposes
 * that subscription and completes the subject. A recording ends itself once the offset reaches one
 * minute. The stream and an AtomicBoolean are shared by the write callbacks and both closing
 * paths, so the file is closed once and is not written after closing.
 */
package com.dt.myshake.ui.mvp.sensor;

import android.content.Context;

import com.dt.myshake.ui.data.SensorPoint;
import com.dt.myshake.ui.providers.MyShakeAccelerometerProvider;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SensorModel implements SensorContract.ISensorModel {
    /**
     * Limit compared with each point's offset: 60 * 1000 = 60000 ms.
     */
    private static final long MAX_RECORDING_MILLIS = 60 * 1000;

    private final MyShakeAccelerometerProvider myShakeAccelerometerProvider;
    private final Context context;
    /**
     * The current recording's subject and sensor subscription; both are null when nothing is
     * recording and are read and replaced only while holding this object's lock.
     */
    private PublishSubject<Long> recordingSubject;
    private Disposable recordingSubscription;

    @Inject
    SensorModel(Context context, MyShakeAccelerometerProvider myShakeAccelerometerProvider) {
        this.myShakeAccelerometerProvider = myShakeAccelerometerProvider;
        this.context = context;
    }

    /**
     * Disposing first ends the sensor subscription, whose doFinally closes the file; completing
     * the subject then signals the end to whoever subscribed to startRecording. Does nothing when
     * no recording is running.
     */
    @Override
    public synchronized void stopRecording() {
        if (recordingSubscription != null) {
            recordingSubscription.dispose();
            recordingSubscription = null;
        }
        if (recordingSubject != null) {
            recordingSubject.onComplete();
            recordingSubject = null;
        }
    }

    /**
     * Closes at most once: compareAndSet lets only the first caller, whether doFinally or the
     * time-limit branch, do the close, and holding the stream's lock keeps a write from running
     * alongside it.
     */
    private static void closeStream(FileOutputStream outputStream, AtomicBoolean closed) throws IOException {
        synchronized (outputStream) {
            if (closed.compareAndSet(false, true)) {
                outputStream.close();
            }
        }
    }

    @Override
    public synchronized Observable<Long> startRecording() {
        // Any earlier recording is ended first, so at most one runs at a time.
        stopRecording();
        recordingSubject = PublishSubject.create();
        // Captured locally so the callbacks below keep referring to this recording's subject after
        // a later call replaces the field.
        final PublishSubject<Long> subject = recordingSubject;
        final AtomicBoolean closed = new AtomicBoolean(false);
        final File file = new File(context.getCacheDir(), "SensorsData.csv");
        final FileOutputStream outputStream;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening a FileOutputStream truncates the file, so each recording starts from an
            // empty file.
            outputStream = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be opened, the caller gets a single 0 followed by completion, and
            // no sensor subscription is made.
            return Observable.just(0L);
        }
        final long startTime = System.currentTimeMillis();
        recordingSubscription = observeAccelerometer()
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        synchronized (outputStream) {
                            if (!closed.get()) {
                                // The header is written once, on subscription, before any point
                                // reaches doOnNext.
                                outputStream.write("Time,X,Y,Z\n".getBytes());
                            }
                        }
                    }
                })
                .doOnNext(new Consumer<SensorPoint>() {
                    @Override
                    public void accept(SensorPoint sensorPoint) throws Exception {
                        // One CSV row per point: time, then the three axis values.
                        String value = sensorPoint.getTime() +
                                "," + sensorPoint.getGX() +
                                "," + sensorPoint.getGY() +
                                "," + sensorPoint.getGZ() + "\n";
                        synchronized (outputStream) {
                            if (!closed.get()) {
                                outputStream.write(value.getBytes());
                                // Flushed per row so the file holds every point written so far.
                                outputStream.flush();
                            }
                        }
                    }
                })
                .map(new Function<SensorPoint, Long>() {
                    @Override
                    public Long apply(SensorPoint sensorPoint) throws Exception {
                        // Offset from the recording start, e.g. a point stamped startTime + 1500
                        // yields 1500.
                        return sensorPoint.getTime() - startTime;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, error or disposal, so the dispose in stopRecording
                        // also closes the file.
                        closeStream(outputStream, closed);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Example: an offset of 60200 is reported as exactly 60000, the file is
                        // flushed and closed, and the recording stops itself.
                        if (aLong >= MAX_RECORDING_MILLIS) {
                            outputStream.flush();
                            closeStream(outputStream, closed);
                            subject.onNext(MAX_RECORDING_MILLIS);
                            synchronized (SensorModel.this) {
                                // Stops only if this is still the current recording, since a newer
                                // startRecording call may have replaced the subject; the lock is
                                // re-entered by the synchronized stopRecording.
                                if (recordingSubject == subject) {
                                    stopRecording();
                                }
                            }
                        } else {
                            subject.onNext(aLong);
                        }
                    }
                });

        // A PublishSubject does not replay, so offsets emitted before the caller subscribes are
        // not delivered to it.
        return recordingSubject;
    }

    @Override
    public Flowable<SensorPoint> observeAccelerometer() {
        return myShakeAccelerometerProvider.observeAccelerometer();
    }

    @Override
    public File getRecordedFile() {
        // Same cache path that startRecording writes; the returned file may not exist if nothing
        // was recorded.
        return new File(context.getCacheDir(), "SensorsData.csv");
    }
}
