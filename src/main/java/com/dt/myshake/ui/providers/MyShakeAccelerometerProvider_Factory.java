/*
 * Dagger factory that builds MyShakeAccelerometerProvider from a supplied Context. get asks the
 * Context provider again on every call and returns a fresh instance, so any scoping is decided by
 * whoever wraps this factory.
 */
package com.dt.myshake.ui.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyShakeAccelerometerProvider_Factory implements Factory<MyShakeAccelerometerProvider> {
  private final Provider<Context> contextProvider;

  public MyShakeAccelerometerProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyShakeAccelerometerProvider get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Overload for a javax.inject.Provider, adapted through Providers.asDaggerProvider so both
   * create paths end in the same constructor.
   */
  public static MyShakeAccelerometerProvider_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new MyShakeAccelerometerProvider_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MyShakeAccelerometerProvider_Factory create(Provider<Context> contextProvider) {
    return new MyShakeAccelerometerProvider_Factory(contextProvider);
  }

  public static MyShakeAccelerometerProvider newInstance(Context context) {
    return new MyShakeAccelerometerProvider(context);
  }
}
