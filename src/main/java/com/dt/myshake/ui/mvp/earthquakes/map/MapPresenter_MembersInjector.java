/*
 * Dagger members injector that sets the CompositeDisposable field on a MapPresenter built
 * elsewhere. It passes the work to BasePresenter_MembersInjector, because MapPresenter injects no
 * fields of its own.
 */
package com.dt.myshake.ui.mvp.earthquakes.map;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public MapPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MapPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * javax.inject overload; the provider is wrapped with Providers.asDaggerProvider first.
   */
  public static MembersInjector<MapPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MapPresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    // The provider is asked for a value each time an instance is injected.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
