/*
 * Sets the CompositeDisposable that LocationFeaturedPresenter inherits from BasePresenter on an
 * existing instance, leaving the preferences and location provider to the constructor.
 */
package com.dt.myshake.ui.mvp.legal;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class LocationFeaturedPresenter_MembersInjector
    implements MembersInjector<LocationFeaturedPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public LocationFeaturedPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<LocationFeaturedPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * Overload for javax.inject providers, adapted with Providers.asDaggerProvider before storing.
   */
  public static MembersInjector<LocationFeaturedPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_MembersInjector(Providers.<CompositeDisposable>asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(LocationFeaturedPresenter instance) {
    // One provider.get() per injection, written through the base class's injector; no other field
    // is touched.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
