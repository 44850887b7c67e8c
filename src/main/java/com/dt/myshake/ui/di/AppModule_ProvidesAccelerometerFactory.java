/*
 * Dagger Factory for the Sensor from AppModule.providesAccelerometer. It calls the module method
 * again on each get, with no caching, and null-checks the result.
 */
package com.dt.myshake.ui.di;

import android.hardware.Sensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAccelerometerFactory implements Factory<Sensor> {
  private final AppModule module;
  public AppModule_ProvidesAccelerometerFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public Sensor get() {
    return providesAccelerometer(module);
  }

  public static AppModule_ProvidesAccelerometerFactory create(AppModule module) {
    return new AppModule_ProvidesAccelerometerFactory(module);
  }

  public static Sensor providesAccelerometer(AppModule module) {
    // If the module yields null, this throws at injection time rather than passing null into the
    // object being built.
    return Preconditions.checkNotNullFromProvides(module.providesAccelerometer());
  }
}
