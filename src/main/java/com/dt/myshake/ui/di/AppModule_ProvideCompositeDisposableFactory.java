/*
 * Factory through which Dagger's component reaches AppModule.provideCompositeDisposable. Each get
 * calls the module again, so every injection receives a new bag.
 */
package com.dt.myshake.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AppModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public AppModule_ProvideCompositeDisposableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static AppModule_ProvideCompositeDisposableFactory create(AppModule module) {
    return new AppModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AppModule instance) {
    // A null from the module throws here rather than reaching the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
