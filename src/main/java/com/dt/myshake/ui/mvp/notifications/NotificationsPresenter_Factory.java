/*
 * Dagger factory for NotificationsPresenter. get builds the presenter through its package-private
 * constructor with a model from the provider, then sets the CompositeDisposable member through
 * BasePresenter_MembersInjector. The two create overloads take either javax.inject or
 * dagger.internal providers and adapt the former with Providers.asDaggerProvider.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<NotificationsContract.INotificationsModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public NotificationsPresenter_Factory(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public NotificationsPresenter get() {
    NotificationsPresenter instance = newInstance(modelProvider.get());
    // Members injection runs after construction, so the disposable is not yet set while the
    // constructor runs.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static NotificationsPresenter_Factory create(
      javax.inject.Provider<NotificationsContract.INotificationsModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Wraps each javax.inject provider so that the constructor only ever receives dagger.internal
    // providers.
    return new NotificationsPresenter_Factory(Providers.asDaggerProvider(modelProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static NotificationsPresenter_Factory create(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NotificationsPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  public static NotificationsPresenter newInstance(NotificationsContract.INotificationsModel model) {
    return new NotificationsPresenter(model);
  }
}
