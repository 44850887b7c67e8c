/*
 * Dagger members injector for LocationFeaturedPresenter. It holds a provider of
 * CompositeDisposable. When injectMembers runs on an already constructed presenter, it takes one
 * disposable from that provider and hands it to the base presenter's injector, which sets it. The
 * two create overloads differ only in taking a Dagger or a javax.inject provider.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class LocationFeaturedPresenter_MembersInjector implements MembersInjector<LocationFeaturedPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public LocationFeaturedPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<LocationFeaturedPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<LocationFeaturedPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LocationFeaturedPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(LocationFeaturedPresenter instance) {
     // get() is called on every injection, so whether presenters share one disposable depends on
     // how the provider is bound.
     BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
