/*
 * Builds CreateCustomNotification2Presenter for dependency injection in two steps. The constructor
 * receives a model from modelProvider, and then the CompositeDisposable from its own provider is
 * set on the BasePresenter part through BasePresenter_MembersInjector. get performs both steps on
 * every call, so the presenter it returns already holds its disposable container; newInstance
 * performs only the first step. Both create overloads lead to the same constructor, and one of
 * them wraps javax.inject providers first.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateCustomNotification2Presenter_Factory implements Factory<CreateCustomNotification2Presenter> {
  private final Provider<NotificationsContract.INotificationsModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public CreateCustomNotification2Presenter_Factory(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public CreateCustomNotification2Presenter get() {
    // Construction comes first because the disposable can only be injected into an instance that
    // already exists.
    CreateCustomNotification2Presenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Adapts plain javax.inject providers to the Dagger Provider type that the constructor takes.
   */
  public static CreateCustomNotification2Presenter_Factory create(javax.inject.Provider<NotificationsContract.INotificationsModel> modelProvider, javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification2Presenter_Factory(Providers.asDaggerProvider(modelProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static CreateCustomNotification2Presenter_Factory create(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CreateCustomNotification2Presenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Skips the disposable injection; a caller using this directly has to inject it separately, as
   * get does.
   */
  public static CreateCustomNotification2Presenter newInstance(NotificationsContract.INotificationsModel model) {
    return new CreateCustomNotification2Presenter(model);
  }
}
