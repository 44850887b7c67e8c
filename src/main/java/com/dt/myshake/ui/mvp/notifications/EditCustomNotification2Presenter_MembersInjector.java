/*
 * Fills the CompositeDisposable field that EditCustomNotification2Presenter inherits from
 * BasePresenter, on an instance that already exists. Either create overload yields the same
 * injector; the javax.inject variant wraps its argument with Providers.asDaggerProvider first.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EditCustomNotification2Presenter_MembersInjector
    implements MembersInjector<EditCustomNotification2Presenter> {
  /**
   * Source of the disposable container, queried once for each injectMembers call rather than at
   * construction.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EditCustomNotification2Presenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<EditCustomNotification2Presenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EditCustomNotification2Presenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<EditCustomNotification2Presenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EditCustomNotification2Presenter_MembersInjector(
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(EditCustomNotification2Presenter instance) {
    // Delegates to the base presenter's injector, so the field assignment is written in one place
    // for every presenter subclass shown here.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
