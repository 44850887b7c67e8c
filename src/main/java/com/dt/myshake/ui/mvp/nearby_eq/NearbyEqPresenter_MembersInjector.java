/*
 * Fills the injected CompositeDisposable field of an existing NearbyEqPresenter, for instances
 * whose construction happened elsewhere. It delegates to the base presenter's injector, since the
 * field belongs to the base class. Each injection asks the provider afresh.
 */
package com.dt.myshake.ui.mvp.nearby_eq;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class NearbyEqPresenter_MembersInjector
    implements MembersInjector<NearbyEqPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public NearbyEqPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<NearbyEqPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NearbyEqPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<NearbyEqPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NearbyEqPresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(NearbyEqPresenter instance) {
    // Each call gets a fresh value from the provider and overwrites the field, so injecting twice
    // replaces the earlier disposable.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
