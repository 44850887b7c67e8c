/*
 * Creates CreateCustomNotification1Presenter instances. Each get() call builds the presenter from
 * the preferences and location providers, then injects the base presenter's CompositeDisposable
 * field. All three providers are asked afresh on each call. The create overloads accept dagger or
 * javax.inject providers and adapt the latter.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateCustomNotification1Presenter_Factory implements Factory<CreateCustomNotification1Presenter> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<MyShakeLocationProvider> locationProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public CreateCustomNotification1Presenter_Factory(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<MyShakeLocationProvider> locationProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.prefsProvider = prefsProvider;
    this.locationProvider = locationProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public CreateCustomNotification1Presenter get() {
    // Construction comes first, so the Places client is set up before the disposable is injected;
    // the constructor itself does not use the disposable.
    CreateCustomNotification1Presenter instance = newInstance(prefsProvider.get(), locationProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider so both overloads produce
   * the same factory.
   */
  public static CreateCustomNotification1Presenter_Factory create(
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider,
      javax.inject.Provider<MyShakeLocationProvider> locationProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification1Presenter_Factory(
        Providers.asDaggerProvider(prefsProvider),
        Providers.asDaggerProvider(locationProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static CreateCustomNotification1Presenter_Factory create(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<MyShakeLocationProvider> locationProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification1Presenter_Factory(
        prefsProvider, locationProvider, mCompositeDisposableProvider);
  }

  /**
   * Constructs the presenter without injecting its disposable field; getCompositeDisposable may
   * then return null, which the search and click handlers check for.
   */
  public static CreateCustomNotification1Presenter newInstance(
      SharedPreferencesProvider prefsProvider, MyShakeLocationProvider locationProvider) {
    return new CreateCustomNotification1Presenter(prefsProvider, locationProvider);
  }
}
