/*
 * Builds a HomePresenter in two steps. The constructor receives the preferences provider's value,
 * then the subscription container is set through the base presenter's static injector. Each get
 * asks both providers again and returns a new presenter. The two create overloads differ only in
 * whether the providers are wrapped first.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HomePresenter_Factory(Provider<SharedPreferencesProvider> prefsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.prefsProvider = prefsProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = newInstance(prefsProvider.get());
    // Runs after construction because the container is a field, not a constructor argument; until
    // it is set, addSubscription ignores subscriptions.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomePresenter_Factory(Providers.<SharedPreferencesProvider>asDaggerProvider(prefsProvider), Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  public static HomePresenter_Factory create(Provider<SharedPreferencesProvider> prefsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HomePresenter_Factory(prefsProvider, mCompositeDisposableProvider);
  }

  public static HomePresenter newInstance(SharedPreferencesProvider prefs) {
    return new HomePresenter(prefs);
  }
}
