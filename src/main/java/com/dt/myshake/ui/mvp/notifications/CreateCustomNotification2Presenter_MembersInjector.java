/*
 * Sets the CompositeDisposable on a CreateCustomNotification2Presenter that already exists,
 * delegating to BasePresenter_MembersInjector so that the field declared on BasePresenter is
 * filled. injectMembers draws a disposable from the provider on each call. The two create
 * overloads differ only in whether the provider first has to be wrapped from the javax.inject
 * type.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateCustomNotification2Presenter_MembersInjector implements MembersInjector<CreateCustomNotification2Presenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public CreateCustomNotification2Presenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<CreateCustomNotification2Presenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification2Presenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<CreateCustomNotification2Presenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification2Presenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(CreateCustomNotification2Presenter instance) {
    // The presenter's constructor arguments are untouched; only the inherited disposable field is
    // set.
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
