/*
 * Dagger module through which injected classes reach the Context that App passes in. Only the
 * context and the preferences are held once per component; every other provider builds or looks up
 * its object again on each request.
 */
package com.dt.myshake.ui.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

/**
 * Application-wide objects. Built once by App with the application context.
 */
@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    Context providesContext() {
        return context;
    }

    /**
     * The default preferences, the same file that screens read through
     * PreferenceManager.getDefaultSharedPreferences.
     */
    @Singleton
    @Provides
    SharedPreferences providesSharedPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    MyShakeLocationProvider provideLocationProvider() {
        // A new provider on each injection, each one bound to the same context.
        return new MyShakeLocationProvider(context);
    }

    /**
     * Unscoped: every presenter gets its own bag.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    Sensor providesAccelerometer() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Returns null on a device with no accelerometer. Dagger rejects null from a @Provides
        // method not marked @Nullable, so the injection fails there.
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
}
