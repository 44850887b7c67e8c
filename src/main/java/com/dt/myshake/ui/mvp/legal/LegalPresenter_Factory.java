/*
 * Creates LegalPresenter instances for injection: get() passes the preferences provider's value to
 * the constructor, then sets the CompositeDisposable the presenter inherits, yielding a new
 * injected presenter on every call.
 */
package com.dt.myshake.ui.mvp.legal;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class LegalPresenter_Factory implements Factory<LegalPresenter> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public LegalPresenter_Factory(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.prefsProvider = prefsProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public LegalPresenter get() {
    // newInstance alone leaves the inherited CompositeDisposable unset; the next line completes
    // the object.
    LegalPresenter instance = newInstance(prefsProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider; the other overload stores
   * Dagger providers as given.
   */
  public static LegalPresenter_Factory create(
      javax.inject.Provider<SharedPreferencesProvider> prefsProvider, 
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LegalPresenter_Factory(Providers.<SharedPreferencesProvider>asDaggerProvider(prefsProvider), Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  public static LegalPresenter_Factory create(
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LegalPresenter_Factory(prefsProvider, mCompositeDisposableProvider);
  }

  /**
   * Bare construction without member injection, for callers that supply the CompositeDisposable
   * themselves.
   */
  public static LegalPresenter newInstance(SharedPreferencesProvider prefs) {
    return new LegalPresenter(prefs);
  }
}
