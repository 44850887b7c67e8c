/*
 * Dagger members injector for an already constructed EarthquakesDetectedPresenter. It sets only
 * the CompositeDisposable field inherited from BasePresenter, handing the assignment to
 * BasePresenter_MembersInjector. The model is left alone because it arrives through the
 * constructor.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EarthquakesDetectedPresenter_MembersInjector
    implements MembersInjector<EarthquakesDetectedPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EarthquakesDetectedPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<EarthquakesDetectedPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EarthquakesDetectedPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<EarthquakesDetectedPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EarthquakesDetectedPresenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(EarthquakesDetectedPresenter instance) {
    // The provider is asked for a value on every call, so each injected instance gets whatever
    // that provider returns at that moment.
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
