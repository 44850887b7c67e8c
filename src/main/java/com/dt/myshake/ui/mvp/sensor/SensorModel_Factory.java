/*
 * Dagger factory that builds a SensorModel from a Context and an accelerometer provider. Each
 * get() call pulls both dependencies from their providers and constructs a new model through
 * newInstance. The two create overloads differ only in provider type: javax.inject providers are
 * wrapped with Providers.asDaggerProvider before use.
 */
package com.dt.myshake.ui.mvp.sensor;

import android.content.Context;

import com.dt.myshake.ui.providers.MyShakeAccelerometerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SensorModel_Factory implements Factory<SensorModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MyShakeAccelerometerProvider> myShakeAccelerometerProvider;

  public SensorModel_Factory(
      Provider<Context> contextProvider,
      Provider<MyShakeAccelerometerProvider> myShakeAccelerometerProvider) {
    this.contextProvider = contextProvider;
    this.myShakeAccelerometerProvider = myShakeAccelerometerProvider;
  }

  @Override
  public SensorModel get() {
    return newInstance(contextProvider.get(), myShakeAccelerometerProvider.get());
  }

  public static SensorModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MyShakeAccelerometerProvider> myShakeAccelerometerProvider) {
    return new SensorModel_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(myShakeAccelerometerProvider));
  }

  public static SensorModel_Factory create(
      Provider<Context> contextProvider,
      Provider<MyShakeAccelerometerProvider> myShakeAccelerometerProvider) {
    return new SensorModel_Factory(contextProvider, myShakeAccelerometerProvider);
  }

  /**
   * Static path that skips the providers; get() uses it, and it can be called directly with
   * dependencies already at hand.
   */
  public static SensorModel newInstance(
      Context context, MyShakeAccelerometerProvider myShakeAccelerometerProvider) {
    return new SensorModel(context, myShakeAccelerometerProvider);
  }
}
