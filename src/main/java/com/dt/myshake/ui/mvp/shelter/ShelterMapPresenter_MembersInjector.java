/*
 * Sets the CompositeDisposable on a ShelterMapPresenter that was built elsewhere, for example
 * through newShelterMapPresenter. It delegates to the base presenter's injector because that field
 * lives on the base presenter.
 */
package com.dt.myshake.ui.mvp.shelter;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShelterMapPresenter_MembersInjector implements MembersInjector<ShelterMapPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public ShelterMapPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<ShelterMapPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ShelterMapPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  @Override
  public void injectMembers(ShelterMapPresenter instance) {
    // This is the same step ShelterMapPresenter_Factory.get performs right after construction, so
    // it must not be applied twice.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
